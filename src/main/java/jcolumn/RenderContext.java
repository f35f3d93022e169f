package jcolumn;

/**
 * How the cell being drawn is shown: selected, focused.
 */
public class RenderContext {
    private final boolean selected;
    private final boolean focused;

    public RenderContext(boolean selected, boolean focused) {
        this.selected = selected;
        this.focused = focused;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFocused() {
        return focused;
    }
}
