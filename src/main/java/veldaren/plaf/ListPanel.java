package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Colours shared by lists and tables, taken from the look and feel with fixed fallbacks.
 */
public class ListPanel {

    private static final ListPanel INSTANCE = new ListPanel();

    public static ListPanel getInstance() {
        return INSTANCE;
    }

    public static ListPanel current() {
        return INSTANCE;
    }

    private static Color color(String key, Color fallback) {
        Color c = UIManager.getColor(key);
        return c != null ? c : fallback;
    }

    public Color getBackground() {
        return color("List.background", Color.WHITE);
    }

    public Color getForeground() {
        return color("List.foreground", Color.BLACK);
    }

    public Color getSelectionBackground() {
        return color("List.selectionBackground", new Color(51, 153, 255));
    }

    public Color getSelectionForeground() {
        return color("List.selectionForeground", Color.WHITE);
    }

    public Color getHighlightColor() {
        return color("controlHighlight", new Color(255, 204, 0));
    }

    public Color getShadowColor() {
        return color("controlShadow", Color.GRAY);
    }

    public Color getControlInfoColor() {
        return color("controlText", Color.BLACK);
    }

    public Color listBackground() {
        return getBackground();
    }

    public Color listForeground() {
        return getForeground();
    }

    public Color highlightColor() {
        return getHighlightColor();
    }

    public Color panelBackground() {
        return color("Panel.background", new Color(238, 238, 238));
    }
}
