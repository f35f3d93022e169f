package jhmds.data;

import java.awt.Color;

/**
 * A status line of a data window: its text and the colour it shows in.
 */
public class StatusMessage {
    private final String text;
    private final Color color;

    public StatusMessage(String text, Color color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public Color getColor() {
        return color;
    }
}
