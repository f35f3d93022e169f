package obtator.jutils;

import java.awt.Color;

/**
 * Colours derived from a cell's background: one that stands out on it, one that fades into it.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** Black on a light background, white on a dark one. */
    public static Color contrastColor(Color background) {
        if (background == null) {
            return Color.black;
        }
        double luminance = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
        return luminance >= 128 ? Color.black : Color.white;
    }

    /** Half way between the background and the colour that contrasts with it. */
    public static Color dimmedColor(Color background) {
        if (background == null) {
            return Color.gray;
        }
        Color contrast = contrastColor(background);
        return new Color((background.getRed() + contrast.getRed()) / 2, (background.getGreen() + contrast.getGreen()) / 2,
                (background.getBlue() + contrast.getBlue()) / 2);
    }
}
