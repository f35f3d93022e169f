/*
 * Runnable that calls rebalance() on its ModelRebalancer when run.
 */
package portfolio.model;

class RefreshTask implements Runnable {
    final ModelRebalancer owner;
    
    RefreshTask(final ModelRebalancer owner) {
        this.owner = owner;
    }
    
    public void run() {
        this.owner.rebalance();
    }
}
