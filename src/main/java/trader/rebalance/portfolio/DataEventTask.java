package trader.rebalance.portfolio;

import trader.common.data.AccountDataListener;
import jalrotor.AccountEntry;

/**
 * One account data event for a table's listener.
 */
class DataEventTask implements Runnable {

    private final RebalanceTable table;
    private final AccountDataListener listener;
    private final AccountEntry entry;
    private final boolean refresh;

    DataEventTask(RebalanceTable table, AccountDataListener listener, AccountEntry entry, boolean refresh) {
        this.table = table;
        this.listener = listener;
        this.entry = entry;
        this.refresh = refresh;
    }

    public void run() {
        if (table.isDestroyed()) {
            return;
        }
        if (refresh) {
            listener.onRefresh();
        } else {
            listener.onAccountChanged(entry);
        }
    }
}
