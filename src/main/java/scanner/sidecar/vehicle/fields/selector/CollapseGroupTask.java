/*
 * Animates a group's rows closing and refreshes the view on each step. At the end it clears the
 * view's animation, marks the group collapsed and rebuilds the rows.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

class CollapseGroupTask extends AnimatedGroupTask {
    final SelectorGroup group;
    final SelectorView view;

    CollapseGroupTask(SelectorView view, Container container, Animatable[] targets, SelectorGroup group) {
        super(container, targets);
        this.view = view;
        this.group = group;
    }

    @Override
    public void onComplete() {
        SelectorView.updateRows(this.view, false);
    }

    @Override
    public void onFinish() {
        // The targets reach their end value before the animation reference is cleared and the rows
        // are rebuilt.
        super.onFinish();
        SelectorView.setAnimation(this.view, null);
        this.group.setExpanded(false);
        SelectorView.rebuildRows(this.view);
        SelectorView.updateRows(this.view, false);
    }
}
