/*
 * Removes the clicked item from the view's model on any mouse click. The model then drops the item
 * from its group and notifies its listeners with an ITEM_REMOVE event.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicking an item row removes that item.
 */
class ItemClickHandler extends MouseAdapter {
    final SelectorItem item;
    final SelectorView view;

    ItemClickHandler(SelectorView view, SelectorItem item) {
        this.view = view;
        this.item = item;
    }

    public void mouseClicked(MouseEvent event) {
        SelectorView.getModel(this.view).removeItem(this.item);
    }
}
