package jutils;

import java.awt.Component;

/**
 * A component that gets the focus back later (see FocusRestorer).
 */
class FocusTarget {
    private final Component component;

    FocusTarget(Component component) {
        this.component = component;
    }

    static Component componentOf(FocusTarget target) {
        return target.component;
    }
}
