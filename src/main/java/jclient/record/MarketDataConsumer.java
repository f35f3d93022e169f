package jclient.record;

import jclient.ErrorCodes;

/**
 * Receives one market data item per call.
 */
public interface MarketDataConsumer {
    default void a(ErrorCodes item) {
        onMarketData(item);
    }

    /** Long name of a. */
    default void accept(ErrorCodes item) {
        a(item);
    }

    default void onMarketData(ErrorCodes item) {
    }
}
