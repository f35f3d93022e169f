package jhmds.data;

import java.awt.Color;

/**
 * A message a window shows in a colour of its own (an error in red).
 */
public class ColoredMessage {
    private final String text;
    private final Color color;

    public ColoredMessage(String text, Color color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public Color getColor() {
        return color;
    }

    public String toString() {
        return text;
    }
}
