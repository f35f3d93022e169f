package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Colours of the program's theme that the look and feel does not name itself.
 */
public class ThemeColors {

    private static final ThemeColors INSTANCE = new ThemeColors();

    public static ThemeColors getInstance() {
        return INSTANCE;
    }

    /** The panel background of the theme. */
    public static Color background() {
        Color c = UIManager.getColor("Panel.background");
        return c != null ? c : new Color(238, 238, 238);
    }

    public Color getTextColor() {
        Color c = UIManager.getColor("Label.foreground");
        return c != null ? c : Color.BLACK;
    }

    public Color getDisabledBackground() {
        Color c = UIManager.getColor("TextField.inactiveBackground");
        return c != null ? c : new Color(230, 230, 230);
    }

    public Color getMenuButtonBackground() {
        Color c = UIManager.getColor("MenuBar.background");
        return c != null ? c : background();
    }

    public Color getLightGradientEnd() {
        return new Color(200, 200, 200);
    }

    public Color getDarkGradientEnd() {
        return new Color(64, 64, 64);
    }
}
