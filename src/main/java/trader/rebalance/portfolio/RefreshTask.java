/*
 * Runnable that reloads all of its table's rows through RebalanceTable.reloadAllOf.
 */
package trader.rebalance.portfolio;

class RefreshTask implements Runnable {
    final RebalanceTable owner;

    RefreshTask(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void run() {
        RebalanceTable.reloadAllOf(owner);
    }
}
