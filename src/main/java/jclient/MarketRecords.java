package jclient;

import jclient.record.KeepAlivePreference;

/**
 * The market records of one contract, one per keep-alive preference.
 */
public interface MarketRecords {
    MarketRecord getRecord(KeepAlivePreference preference);
}
