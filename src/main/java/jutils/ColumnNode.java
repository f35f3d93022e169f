package jutils;

import java.awt.Component;

/**
 * A component found as the owner of a menu, with the object it stands for.
 */
public class ColumnNode {
    private final Component component;
    private final Object value;

    public ColumnNode(Component component, Object value) {
        this.component = component;
        this.value = value;
    }

    public Component getComponent() {
        return component;
    }

    /** True while the component is missing or not inside a showing window. */
    public boolean needsOwner() {
        return component == null || !component.isShowing();
    }
}
