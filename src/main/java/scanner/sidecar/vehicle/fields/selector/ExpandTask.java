/*
 * Animates rows opening; each step and the finish refresh the view's rows, and the finish first
 * clears the view's animation reference.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

class ExpandTask extends AnimatedGroupTask {
    final SelectorView view;

    ExpandTask(SelectorView view, Container container, Animatable[] targets) {
        super(container, targets);
        this.view = view;
    }

    @Override
    public void onComplete() {
        SelectorView.updateRows(this.view, false);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        SelectorView.setAnimation(this.view, null);
        SelectorView.updateRows(this.view, false);
    }
}
