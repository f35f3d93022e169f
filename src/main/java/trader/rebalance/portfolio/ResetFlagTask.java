/*
 * Runnable that sets the table's active flag to true, which lets SortedRowList.sort start sorting
 * again.
 */
package trader.rebalance.portfolio;

class ResetFlagTask implements Runnable {
    final RebalanceTable owner;

    ResetFlagTask(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void run() {
        RebalanceTable.getActiveFlag(owner).set(true);
    }
}
