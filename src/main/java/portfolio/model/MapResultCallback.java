/*
 * Receives the DLV result map and hands it, with the notifyChanges choice, to planRebalanceFor
 * through a MapUpdateTask queued with the API client's runLater.
 */
package portfolio.model;

import java.util.Map;

class MapResultCallback implements DlvCallback {
    final boolean notifyChanges;
    final ModelRebalancer owner;
    
    MapResultCallback(final ModelRebalancer owner, final boolean notifyChanges) {
        this.owner = owner;
        this.notifyChanges = notifyChanges;
    }
    
    public void onResult(final Map map) {
        ModelRebalancer.fetchApiClient().runLater(new MapUpdateTask(this, map));
    }
}
