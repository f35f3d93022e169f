package obtator.veldaren.plaf;

import java.awt.Color;

/**
 * The colours of a look: the colour that marks found text.
 */
public class ColorScheme {
    private final Color highlightColor;

    public ColorScheme(Color highlightColor) {
        this.highlightColor = highlightColor;
    }

    public Color getHighlightColor() {
        return highlightColor;
    }
}
