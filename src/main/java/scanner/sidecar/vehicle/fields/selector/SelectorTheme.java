package scanner.sidecar.vehicle.fields.selector;

import java.awt.Color;

/**
 * The colours of a selector; a colour left null keeps the look's own.
 */
public class SelectorTheme {
    public static final SelectorTheme DEFAULT = new SelectorTheme();

    private Color background;
    private Color itemBackground;
    private Color selectionBackground;
    private Color foreground;

    public void setBackground(Color background) {
        this.background = background;
    }

    public void setItemBackground(Color itemBackground) {
        this.itemBackground = itemBackground;
    }

    public void setSelectionBackground(Color selectionBackground) {
        this.selectionBackground = selectionBackground;
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public Color getBackground() {
        return background;
    }

    public Color getItemBackground() {
        return itemBackground;
    }

    public Color getItemForeground() {
        return foreground;
    }

    /**
     * The group rows stand out in the selection colour.
     */
    public Color getGroupBackground() {
        return selectionBackground;
    }

    public Color getGroupForeground() {
        return foreground;
    }
}
