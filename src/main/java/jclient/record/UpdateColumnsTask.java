package jclient.record;

import jclient.ErrorCodes;

/**
 * Owner of a listener that only answers queries: the record, whether its data is frozen and its
 * market price.
 */
class UpdateColumnsTask {
    private final ErrorCodes record;

    UpdateColumnsTask(ErrorCodes record) {
        this.record = record;
    }

    ErrorCodes getRecord() {
        return record;
    }

    boolean isFrozen() {
        return record.getRecObservable().getLastAction() == IAccessLevelListener$Action.FROZEN;
    }

    double getMarketPrice() {
        return record.getBook().getMarketData().getValue(SnapshotMarketData.MONETARY_MARKET_PRICE, KeepAlivePreference.MANAGED_INTERNALLY);
    }
}
