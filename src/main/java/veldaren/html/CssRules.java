package veldaren.html;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

/**
 * Builds CSS rules for the HTML panes from fonts and colors.
 */
public class CssRules {

    public static String color(Color color) {
        return String.format("#%06x", color.getRGB() & 0xFFFFFF);
    }

    public static String linkRule(Color color) {
        return "a { color: " + (color != null ? color(color) : "blue") + "; }";
    }

    /**
     * A rule for the selector; a null font, color or alignment, a negative margin and null padding
     * are left out.
     */
    public static String rule(String selector, Font font, Color foreground, Color background, String align, int margin, Insets padding) {
        StringBuilder sb = new StringBuilder(selector).append(" {");
        if (font != null) {
            sb.append(" font-family: ").append(font.getFamily()).append(";");
            sb.append(" font-size: ").append(font.getSize()).append("pt;");
            sb.append(" font-weight: ").append(font.isBold() ? "bold" : "normal").append(";");
            sb.append(" font-style: ").append(font.isItalic() ? "italic" : "normal").append(";");
        }
        if (foreground != null) {
            sb.append(" color: ").append(color(foreground)).append(";");
        }
        if (background != null) {
            sb.append(" background-color: ").append(color(background)).append(";");
        }
        if (align != null) {
            sb.append(" text-align: ").append(align).append(";");
        }
        if (margin >= 0) {
            sb.append(" margin: ").append(margin).append("px;");
        }
        if (padding != null) {
            sb.append(" padding: ").append(padding.top).append("px ").append(padding.right).append("px ")
                .append(padding.bottom).append("px ").append(padding.left).append("px;");
        }
        return sb.append(" }").toString();
    }
}
