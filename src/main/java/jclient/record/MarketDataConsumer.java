package jclient.record;

import jclient.ErrorCodes;

/**
 * Receives one market data item per call.
 */
public interface MarketDataConsumer {
    default void accept(ErrorCodes item) {
        onMarketData(item);
    }

    default void onMarketData(ErrorCodes item) {
    }

    /** The record's account data changed; consumers that show no account data ignore it. */
    default void onAccountChanged(jclient.ClientRecord account) {
    }
}
