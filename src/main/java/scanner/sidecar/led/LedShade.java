/*
 * Immutable colour and alpha pair. OFF is white at alpha 0, and other shades come through the
 * package constructor, which ignores its marker argument.
 */
package scanner.sidecar.led;

import java.awt.Color;

public class LedShade
{
    public static final LedShade OFF = new LedShade( Color.WHITE, 0f );
    
    private final Color color;
    public Color getColor() { return color; }
    
    private final float alfa;
    public float getAlfa() { return alfa; }
    
    private LedShade( Color color, float alfa )
    {
        this.color = color;
        this.alfa = alfa;
    }

    LedShade( Color color, float alfa, ColorAccessMarker marker )
    {
        this( color, alfa );
    }
}
