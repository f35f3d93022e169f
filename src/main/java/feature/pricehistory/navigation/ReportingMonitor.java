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
}
