/*
 * Runnable queued by BaseCurrencyListener; running it calls addModelRowsOf with true on that
 * listener's owning table.
 */
package trader.rebalance.portfolio;

class DeferredRefreshTask implements Runnable {
    final BaseCurrencyListener target;

    DeferredRefreshTask(BaseCurrencyListener basecurrencylistener) {
        target = basecurrencylistener;
    }

    public void run() {
        RebalanceTable.addModelRowsOf(target.owner, true);
    }
}
