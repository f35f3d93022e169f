package obtator.jutils;

import java.awt.Color;

/**
 * Shades of one color by a weight between 0 and 1: highShade() is the color at full strength for weight 1
 * and fades to white at 0.5; lowShade() is the color at full strength for weight 0 and fades to white at 0.5.
 */
public final class ColorBlender {
    private ColorBlender() {
    }

    public static Color highShade(Color color, double weight) {
        return mix(color, (weight - 0.5) * 2);
    }

    public static Color lowShade(Color color, double weight) {
        return mix(color, (0.5 - weight) * 2);
    }

    static Color mix(Color color, double strength) {
        double s = Math.max(0, Math.min(1, strength));
        int r = (int)Math.round(255 + (color.getRed() - 255) * s);
        int g = (int)Math.round(255 + (color.getGreen() - 255) * s);
        int b = (int)Math.round(255 + (color.getBlue() - 255) * s);
        return new Color(r, g, b);
    }
}
