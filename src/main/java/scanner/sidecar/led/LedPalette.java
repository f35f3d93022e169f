/*
 * Precomputes ten green and ten red shades and maps a signed level to one of them. Levels 1 to 10
 * pick green, -1 to -10 pick red, and anything else is OFF.
 */
package scanner.sidecar.led;

import java.awt.Color;

import veldaren.plaf.JtsRoundedButtonUI;

public class LedPalette
{
    public static final int LEVELS = 10;
    
    private static final Color greenColor = new Color( 0, 120, 0 );
    private static final Color redColor = new Color( 120, 0, 0 );
    
    private LedShade[] greenShades = new LedShade[ LEVELS ];
    private LedShade[] redShades = new LedShade[ LEVELS ];
    
    public LedPalette()
    {
        for ( int i = LEVELS - 1; i >= 0; --i )
        {
            // Alpha and the colour factor both rise from 0.4 at index 0 to 0.94 at index 9.
            float alfa = (float)(0.4 + i * 0.06);
            float level = (float)(0.4 + i * 0.06);
            
            greenShades[i] = new LedShade( JtsRoundedButtonUI.deriveColor( greenColor, level ), alfa, null );
            redShades[i] = new LedShade( JtsRoundedButtonUI.deriveColor( redColor, level ), alfa, null );
        }
    }
    
    public LedShade getShade( int level )
    {
        // For example, level 4 returns greenShades[3], level -10 returns redShades[9], and 0 or 11
        // return OFF.
        if ( level > LEVELS || level < -LEVELS )
            return LedShade.OFF;
        
        if ( level >= 1 )
            return greenShades[ level - 1 ];
        
        if ( level <= -1 )
            return redShades[ Math.abs( level ) - 1 ];
        
        return LedShade.OFF;
    }
}
