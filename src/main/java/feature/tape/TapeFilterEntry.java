package feature.tape;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import solleza.IHmdsDataClient;

/**
 * The tape's record source: real-time data of a contract whose type has a tape; a change of
 * permissions is told to the controller's listeners.
 */
class TapeFilterEntry implements FilterEntry {
    final TimeSalesController controller;

    TapeFilterEntry(TimeSalesController controller) {
        this.controller = controller;
    }

    public boolean isRealtime() {
        return true;
    }

    public boolean canSubscribe(ErrorCodes errorCode) {
        return !ErrorCodes.isEmpty(errorCode) && errorCode.isSupported();
    }

    public IHmdsDataClient.DelayedState getDelayedState() {
        return FilterEntry.DEFAULT_SOURCE.getDelayedState();
    }

    /** The tape's action of the key. */
    public trader.action.ActionCallback getAction(String key) {
        return controller.getActions() == null ? null : controller.getActions().getAction(key);
    }

    /** Time and sales, as the program offers it to the user. */
    public jclient.TimeAndSalesFeature getFeature() {
        return jclient.ClientApplication.getInstance().getFeatures().getTimeAndSales();
    }

    /** Whether the tape's market data subscription is on. */
    public boolean isSubscribed() {
        return controller.getSubscription() != null && controller.getSubscription().isSubscribed();
    }

    public void onPermissionsChanged() {
        TimeSalesController.updateRunnableOf(controller).run();
    }
}
