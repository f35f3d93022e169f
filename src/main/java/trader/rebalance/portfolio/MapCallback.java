/*
 * Result callback that forwards a received map to its owner's value handler.
 */
package trader.rebalance.portfolio;

import java.util.Map;

import jalrotor.models.ResultCallback;

class MapCallback implements ResultCallback {
    final MapOwner owner;

    MapCallback(MapOwner owner) {
        this.owner = owner;
    }

    public void handleMap(Map m) {
        MapOwner.onValues(owner, m);
    }

    public void execute(Object o) {
        // The result must be a Map; any other object causes a ClassCastException.
        handleMap((Map) o);
    }
}
