/*
 * Configures a JButton as a non-focusable, opaque, bold LED indicator painted by the shared
 * rounded UI. setShade sets a shade's colour as the background and stores its alpha for the UI to
 * apply when painting.
 */
package scanner.sidecar.led;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

import trader.common.Colors;

public class LedButton extends JButton
{
    private static final String ALFA_PROPERTY = "custom_alfa";

    public LedButton()
    {
        super();

        setFocusable( false );
        setOpaque( true );
        setAlignmentY( 0.0f );
        
        setFont( getFont().deriveFont( Font.BOLD ) );
        
        setUI( LedIndicator$PrimaryButtonUI.getInstance() );
        setForeground( Color.WHITE );
        putClientProperty( "CUSTOM_COLOR_KEY", true );
        putClientProperty( "Button.suppressButtonOutline", true );
        putClientProperty( "TALL_BUTTON", true );
        
        setFont( Colors.deriveFontSize( getFont(), -1 ).deriveFont( Font.BOLD ) );
    }
    
    public void setShade( LedShade shade )
    {
        setBackground( shade.getColor() );
        // The alpha is stored as text under the key that the UI's update method reads and parses,
        // so both literals must stay identical.
        putClientProperty( ALFA_PROPERTY, String.valueOf( shade.getAlfa() ) );
    }
}
