/*
 * Batch executor for the table. Each submitted item is cast to Runnable and run at once on the
 * calling thread. flush then sorts the rows, refreshes stale rows, fires a data change and
 * revalidates the table's owner.
 */
package trader.rebalance.portfolio;

import jutils.thread.BatchExecutor;

class RebalanceWorker extends BatchExecutor {
    final RebalanceTable owner;

    RebalanceWorker(RebalanceTable rebalancetable) {
        super();
        owner = rebalancetable;
    }

    public void runNow(Runnable runnable) {
        runnable.run();
    }

    @Override
    public void flush() {
        owner.getSortModel().sort();
        owner.refreshStaleRows();
        owner.fireTableDataChanged();
        RebalanceTable.getOwner(owner).revalidate();
    }

    @Override
    public void execute(Object o) {
        runNow((Runnable) o);
    }
}
