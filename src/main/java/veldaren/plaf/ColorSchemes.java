package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

import obtator.veldaren.plaf.ColorScheme;

/**
 * The colour scheme of the current look and feel.
 */
public class ColorSchemes {
    private static final Color DEFAULT_HIGHLIGHT = new Color(255, 230, 120);

    /** Marks found text with the look's text selection colour, else a light yellow. */
    public static ColorScheme current() {
        Color highlight = UIManager.getColor("TextField.selectionBackground");
        return new ColorScheme(highlight != null ? highlight : DEFAULT_HIGHLIGHT);
    }
}
