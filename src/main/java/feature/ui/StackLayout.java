package feature.ui;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * Stacks a panel's components from top to bottom, each at its preferred height within its minimum
 * and maximum, and as wide as the panel allows; extra height goes to the components that can grow.
 */
public class StackLayout extends BoxLayout {

    public StackLayout(Container target) {
        super(target, BoxLayout.Y_AXIS);
    }
}
