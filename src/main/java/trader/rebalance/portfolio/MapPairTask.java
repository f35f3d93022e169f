/*
 * Deferred action holding two maps, which are passed to the owner's pair handler when the action
 * is performed.
 */
package trader.rebalance.portfolio;

import java.util.Map;

import feature.optionhedger.write.PendingAction;

class MapPairTask implements PendingAction {
    final Map first;

    final Map second;

    final MapOwner owner;

    MapPairTask(MapOwner owner, Map first, Map second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public void perform() {
        // The maps are delivered exactly as captured in the constructor.
        MapOwner.onValuePairs(owner, first, second);
    }
}
