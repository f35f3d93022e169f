package feature.pricehistory.navigation;

import jclient.record.RecordSourceBase;

/**
 * Record source that keeps the subscribed contract's top quotes coming for its manager.
 */
class ReportingMonitor extends RecordSourceBase {
    final ChartSubscriptionManager owner;

    ReportingMonitor(ChartSubscriptionManager owner) {
        this.owner = owner;
    }

    /** The contract's quote changed: today's row follows it. */
    @Override
    public void onRecordResult(jclient.RecordEvent event) {
        ChartSubscriptionManager.getController(owner).fireTodaysRowUpdated();
    }
}
