package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicking a group row expands or collapses that group (depending on whether it is currently expanded).
 */
class GroupClickHandler extends MouseAdapter {
    final SelectorGroup group;
    final SelectorView view;

    GroupClickHandler(SelectorView view, SelectorGroup group) {
        this.view = view;
        this.group = group;
    }

    /**
     * Any mouse click toggles the group. An expanded group is collapsed through the model,
     * otherwise it is expanded, and the model fires only when setExpanded reports a change.
     */
    public void mouseClicked(MouseEvent event) {
        if (SelectorItem.depth == 0) {
            if (this.group.isExpanded()) {
                SelectorView.getModel(this.view).collapseGroup(this.group);
                return;
            }
        }

        SelectorView.getModel(this.view).expandGroup(this.group);
    }
}
