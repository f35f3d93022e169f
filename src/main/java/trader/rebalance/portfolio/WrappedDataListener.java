package trader.rebalance.portfolio;

import trader.common.data.AccountDataListener;
import jalrotor.AccountEntry;

/**
 * Hands the account data events to the table's listener on the event thread, and none once the
 * table is destroyed.
 */
class WrappedDataListener implements AccountDataListener {

    private final RebalanceTable table;
    private final AccountDataListener listener;

    WrappedDataListener(RebalanceTable table, AccountDataListener listener) {
        this.table = table;
        this.listener = listener;
    }

    public void onRefresh() {
        table.runLater(new DataEventTask(table, listener, null, true));
    }

    public void onAccountChanged(AccountEntry entry) {
        table.runLater(new DataEventTask(table, listener, entry, false));
    }
}
