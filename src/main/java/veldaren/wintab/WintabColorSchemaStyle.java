package veldaren.wintab;

import java.awt.Color;

/**
 * Colour schemas for window tabs; a schema without its own background gives null.
 */
public enum WintabColorSchemaStyle {
    IBIS_BLACK(new Color(24, 24, 24));

    private final Color background;

    WintabColorSchemaStyle(Color background) {
        this.background = background;
    }

    public Color background() {
        return background;
    }
}
