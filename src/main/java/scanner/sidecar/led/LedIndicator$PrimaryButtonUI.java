/*
 * Paints LED buttons as filled rounded rectangles with an 11-pixel corner radius and a narrow
 * empty border, using one shared instance. Before normal painting, update applies an alpha
 * composite taken from the button's custom_alfa client property, so the background blends at the
 * shade's alpha.
 */
package scanner.sidecar.led;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import veldaren.plaf.JtsRoundedButtonUI;

import obtator.veldaren.plaf.RoundedShapes;

class LedIndicator$PrimaryButtonUI extends JtsRoundedButtonUI
{  
    private static final Border emptyBorder = BorderFactory.createEmptyBorder( 0, 6, 1, 5 );

    private LedIndicator$PrimaryButtonUI()
    {
    }
    
    @Override
    protected boolean hasRoundedBackground( JComponent K )
    {
        return true;
    }

    @Override
    public int getCornerRadius( Component K )
    {
        return 11;
    }

    @Override
    protected Border getButtonBorder()
    {
        return emptyBorder;
    }
    
    @Override
    protected void paintButtonBackground( AbstractButton K, Graphics2D g, Color bgColor )
    {
        g.setColor( bgColor );
        Rectangle GsClip = g.getClipBounds();

        g.setColor( bgColor );
        // The fill is limited to the button's bounds intersected with the existing clip. The
        // original clip is restored afterwards so later painting is not cut off.
        g.setClip( GsClip.intersection( new Rectangle( 0, 0, K.getWidth(), K.getHeight() ) ) );
        RoundedShapes.fill( g, 0, 0, K.getWidth(), K.getHeight(), getCornerRadius( K ) );
        g.setClip( GsClip );
    }

    private static final LedIndicator$PrimaryButtonUI instance = new LedIndicator$PrimaryButtonUI();
    static LedIndicator$PrimaryButtonUI getInstance() { return instance; }    
    
    @Override
    public void update( Graphics g, JComponent K ) 
    {
        Graphics2D g2 = (Graphics2D)g;
        
        if ( null != K.getClientProperty( "custom_alfa" ) )
        {
            // LedButton.setShade stores the alpha as a string, so it is parsed here. An alpha of 0
            // makes the OFF shade invisible.
            float alfa = Float.parseFloat( (String)K.getClientProperty( "custom_alfa" ) );
            g2.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, alfa ) );
        }
        
        super.update( g, K );
    }
}
