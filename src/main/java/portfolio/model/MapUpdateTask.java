/*
 * Runnable queued by MapResultCallback that calls planRebalanceFor with the rebalancer, the
 * notifyChanges flag and the result map it captured.
 */
package portfolio.model;

import java.util.Map;

class MapUpdateTask implements Runnable {
    final Map results;
    final MapResultCallback owner;
    
    MapUpdateTask(final MapResultCallback owner, final Map results) {
        this.owner = owner;
        this.results = results;
    }
    
    public void run() {
        ModelRebalancer.planRebalanceFor(this.owner.owner, this.owner.notifyChanges, this.results);
    }
}
