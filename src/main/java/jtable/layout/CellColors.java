package jtable.layout;

import java.awt.Color;

/**
 * Shades of a table's cell colours.
 */
public final class CellColors {
    private static final float SHADE = 0.85F;

    private CellColors() {
    }

    /** A darker shade of the colour; null stays null. */
    public static Color darken(Color color) {
        if (color == null) {
            return null;
        }
        return new Color(Math.round(color.getRed() * SHADE), Math.round(color.getGreen() * SHADE), Math.round(color.getBlue() * SHADE),
                color.getAlpha());
    }
}
