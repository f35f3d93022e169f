/*
 * RecordListener tied to its owning ChartSubscriptionManager, which subscribes it for each
 * contract.
 */
package feature.pricehistory.navigation;

import jclient.RecordListener;

class ControllerListener extends RecordListener {
    final ChartSubscriptionManager owner;

    ControllerListener(ChartSubscriptionManager owner) {
        this.owner = owner;
    }
}
