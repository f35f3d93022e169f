/*
 * Runnable that applies a map of values to the owner's table and then notifies its listeners.
 */
package trader.rebalance.portfolio;

import java.util.Map;

class MapUpdateTask implements Runnable {
    final Map map;

    final MapUpdateOwner owner;

    MapUpdateTask(MapUpdateOwner owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    public void run() {
        RebalanceTable.updateValues(owner.table, map);
        // Listeners are notified only after the values are applied, so they see the new state.
        RebalanceTable.fireValuesChanged(owner.table);
    }
}
