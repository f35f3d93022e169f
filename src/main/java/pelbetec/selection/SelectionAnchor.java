package pelbetec.selection;

import java.awt.Component;

/**
 * Where a selection popup of a window is placed: the component and the point in it.
 */
public class SelectionAnchor {
    private final Component component;
    private final int x;
    private final int y;

    public SelectionAnchor(Component component, int x, int y) {
        this.component = component;
        this.x = x;
        this.y = y;
    }

    public Component getComponent() {
        return component;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
