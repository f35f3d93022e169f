package jtable.layout;

import java.awt.Color;

/**
 * The colour of every other row: a shade of the background that stands apart from it, lighter on
 * a dark background and darker on a light one.
 */
public class RowColors {

    private RowColors() {
    }

    public static Color toRowColor(Color background) {
        if (background == null) {
            return null;
        }
        int brightness = (background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114) / 1000;
        int step = brightness < 128 ? 24 : -16;
        return new Color(clamp(background.getRed() + step), clamp(background.getGreen() + step), clamp(background.getBlue() + step));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
