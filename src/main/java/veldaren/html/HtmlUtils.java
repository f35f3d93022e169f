package veldaren.html;

import java.awt.Color;

/**
 * Helpers for the HTML that the windows show.
 */
public class HtmlUtils {

    /** The colour as an HTML colour value, e.g. #FF8000. */
    public static String toHexColor(Color color) {
        return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
    }
}
