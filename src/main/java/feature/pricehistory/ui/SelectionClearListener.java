/*
 * Selection listener that clears the side table's selection whenever the watched selection
 * changes, so making a selection here removes any selection there.
 */
package feature.pricehistory.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionClearListener implements ListSelectionListener {

    SelectionClearListener(PriceHistoryPanel priceHistoryPanel) {
        this.owner = priceHistoryPanel;
    }

    final PriceHistoryPanel owner;

    @Override
    public void valueChanged(ListSelectionEvent event) {
        PriceHistoryTable table = PriceHistoryPanel.getSideTable(owner);
        if (!PriceHistoryActions.debugMode) {
            // With nothing selected getSelectedRow gives -1, and the method returns without
            // touching the side table.
            if (table.getSelectedRow() < 0) {
                return;
            }
            table = PriceHistoryPanel.getSideTable(owner);
        }
        table.getSelectionModel().clearSelection();
    }
}
