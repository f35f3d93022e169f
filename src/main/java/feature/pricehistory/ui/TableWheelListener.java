package feature.pricehistory.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * The mouse wheel pages the table: up towards the top row, down away from it.
 */
class TableWheelListener implements MouseWheelListener {
    final PriceHistoryTable table;

    TableWheelListener(PriceHistoryTable table) {
        this.table = table;
    }

    public void mouseWheelMoved(MouseWheelEvent event) {
        PriceHistoryActions actions = PriceHistoryTable.hostOf(table);
        if (actions == null || event.getWheelRotation() == 0) {
            return;
        }
        actions.onMouseNavigate(event, event.getWheelRotation() < 0);
    }
}
