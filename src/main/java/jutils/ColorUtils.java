package jutils;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * The colors of the program's dark theme and helpers that derive colors. Tables and text boxes are
 * light, with dark text, like the look and feel whose text colours their cells take.
 */
public class ColorUtils {

    public static final Color BACKGROUND = new Color(0x1e1e1e);
    public static final Color BACKGROUND_COLOR = new Color(0xffffff);
    public static final Color BACK_COLOR = new Color(0x1e1e1e);
    public static final Color BORDER = new Color(0x505050);
    public static final Color BUTTON_BACKGROUND = new Color(0x3c3c3c);
    public static final Color BUTTON_FOREGROUND = new Color(0xe0e0e0);
    public static final Color CLOSE_COLOR = new Color(0xc0c0c0);
    public static final Color COMBO_ARROW_COLOR = new Color(0xc0c0c0);
    public static final Color COMBO_BACK_COLOR = new Color(0x2b2b2b);
    public static final Color COMBO_BORDER_COLOR = new Color(0x505050);
    public static final Color COMBO_FORE_COLOR = new Color(0xe0e0e0);
    public static final Color FOREGROUND = new Color(0xe0e0e0);
    public static final Color FORE_COLOR = new Color(0xe0e0e0);
    public static final Color GREEN = new Color(0x00a000);
    public static final Color GRADIENT_END = new Color(0x2b2b2b);
    public static final Color RED = new Color(0xd00000);
    public static final Color HEADER_BACKGROUND = new Color(0x333333);
    public static final Color HEADER_FOREGROUND = new Color(0xd0d0d0);
    public static final Color HEADER_LINE = new Color(0x555555);
    public static final Color HINT_FOREGROUND = new Color(0x909090);
    public static final Color INACTIVE_COLOR = new Color(0x707070);
    public static final Color INFO_BACKGROUND = new Color(0xfff8c0);
    public static final Color LABEL_FOREGROUND = new Color(0xd0d0d0);
    public static final Color PANEL_BACKGROUND = new Color(0x252525);
    public static final Color PAST_LIMIT_COLOR = new Color(0xff8000);
    public static final Color SELECTION_BACKGROUND = new Color(0x264f78);
    public static final Color SELECTION_MARKER_COLOR = new Color(0x3399ff);
    public static final Color SELL_COLOR = new Color(0xd00000);
    public static final Color SIDECAR_BACKGROUND = new Color(0x202020);
    public static final Color SIDECAR_BORDER = new Color(0x404040);
    public static final Color SUBHEADING_FOREGROUND = new Color(0xb0b0b0);
    public static final Color TABLE_BACKGROUND = new Color(0xffffff);
    public static final Color TEXT_COLOR = new Color(0x000000);
    public static final Color TOOLBAR_BACKGROUND = new Color(0x2d2d2d);
    public static final Color WARNING_BACKGROUND = new Color(0xffd0d0);
    public static final Color[] HEADER_COLORS = { HEADER_BACKGROUND, HEADER_FOREGROUND, HEADER_LINE };

    private static final Color NBB_COLOR = new Color(0x66ccff);
    private static final Color MBB_COLOR = new Color(0xffcc66);

    /** A lighter color on a dark background, a darker one on a light background. */
    public static Color highlight(Color c) {
        return highlight(c, brightness(c) > 0.5);
    }

    public static Color highlight(Color c, boolean darker) {
        if (c == null) {
            return null;
        }
        return darker ? c.darker() : c.brighter();
    }

    static double brightness(Color c) {
        return (0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue()) / 255.0;
    }

    public static void setNbbStyle(JLabel label) {
        label.setForeground(NBB_COLOR);
    }

    public static void setMbbStyle(JLabel label) {
        label.setForeground(MBB_COLOR);
    }
}
