package obtator.jutils;

import java.awt.Color;

/**
 * Color arithmetic: blends, contrasts and highlights.
 */
public class ColorUtils {

    /** The even mix of two colors. */
    public static Color blend(Color a, Color b) {
        return combine(a, b);
    }

    public static Color combine(Color a, Color b) {
        if (a == null || b == null) {
            return a == null ? b : a;
        }
        return new Color((a.getRed() + b.getRed()) / 2, (a.getGreen() + b.getGreen()) / 2,
                (a.getBlue() + b.getBlue()) / 2, (a.getAlpha() + b.getAlpha()) / 2);
    }

    private static boolean isDark(Color c) {
        return 0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue() < 128;
    }

    /** Black on light colors, white on dark ones. */
    public static Color contrastColor(Color c) {
        return c == null || isDark(c) ? Color.white : Color.black;
    }

    /** The complementary color. */
    public static Color counterpart(Color c) {
        return new Color(255 - c.getRed(), 255 - c.getGreen(), 255 - c.getBlue(), c.getAlpha());
    }

    /** A slightly shifted shade, lighter on dark colors and darker on light ones. */
    public static Color derive(Color c) {
        if (c == null) {
            return null;
        }
        int d = isDark(c) ? 24 : -24;
        return new Color(clamp(c.getRed() + d), clamp(c.getGreen() + d), clamp(c.getBlue() + d), c.getAlpha());
    }

    public static Color highlight(Color c) {
        return c == null ? null : isDark(c) ? c.brighter() : c.darker();
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
