/*
 * Animates rows closing before they are taken out, refreshing the view on each step. On finish it
 * clears the animation reference, recomputes the model's filter, removes every listed row from the
 * row panel, then rebuilds and updates the rows.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

class CollapseRemoveTask extends AnimatedGroupTask {
    /**
     * Row components to take off the row panel once the animation ends.
     */
    final SelectorRow[] rows;
    final SelectorView view;

    CollapseRemoveTask(SelectorView view, Container container, Animatable[] targets, SelectorRow[] rows) {
        super(container, targets);
        this.view = view;
        this.rows = rows;
    }

    @Override
    public void onComplete() {
        SelectorView.updateRows(this.view, false);
    }

    @Override
    public void onFinish() {
        int depth = SelectorItem.depth;
        super.onFinish();
        SelectorView.setAnimation(this.view, null);
        // Rebuilds the filter matches from the current items, so an item that was removed from the
        // model stops counting as a match.
        SelectorView.getModel(this.view).reapplyFilter();
        SelectorRow[] all = this.rows;
        int count = all.length;
        int index = 0;
        while (index < count) {
            SelectorRow row = all[index];
            SelectorView.getRowPanel(this.view).remove(row);
            ++index;
            if (depth != 0) {
                return;
            }
            if (depth != 0) {
                break;
            }
        }

        SelectorView.rebuildRows(this.view);
        SelectorView.updateRows(this.view, false);
    }
}
