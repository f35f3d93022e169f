/*
 * Runnable that shows or hides the owning panel's label column in the table's column model,
 * following the context's column-visibility option.
 */
package feature.pricehistory.ui;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class DateColumnToggleTask implements Runnable {
    DateColumnToggleTask(PriceHistoryPanel priceHistoryPanel) {
        this.owner = priceHistoryPanel;
    }

    final PriceHistoryPanel owner;

    @Override
    public void run() {
        TableColumnModel columnModel = PriceHistoryPanel.getTable(owner).getColumnModel();
        TableColumnModel model = columnModel;
        TableColumn columnToToggle = PriceHistoryPanel.getLabelColumn(owner);
        if (!PriceHistoryActions.debugMode) {
            // Removing first and re-adding only when visible means running the task again never
            // adds the column twice; a re-added column is appended at the end of the model.
            model.removeColumn(columnToToggle);
            // Hidden option: the column stays removed and the task stops here.
            if (!PriceHistoryPanel.getContext(owner).getColumnOptions().isColumnVisible()) {
                return;
            }
            model = columnModel;
            columnToToggle = PriceHistoryPanel.getLabelColumn(owner);
        }
        model.addColumn(columnToToggle);
    }
}
