package trader.rebalance.portfolio;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Hands the portfolio's changes to the table's listener on the event thread, and none once the
 * table is destroyed.
 */
class WrappedChangeListener implements ChangeListener {

    private final RebalanceTable table;
    private final ChangeListener listener;

    WrappedChangeListener(RebalanceTable table, ChangeListener listener) {
        this.table = table;
        this.listener = listener;
    }

    public void stateChanged(ChangeEvent e) {
        if (!SwingUtilities.isEventDispatchThread()) {
            table.runLater(new ChangeEventTask(this, e));
            return;
        }
        if (!table.isDestroyed()) {
            listener.stateChanged(e);
        }
    }
}
