package jclient.record;

import jclient.ErrorCodes;

/**
 * Receives one market data item per call.
 */
public interface MarketDataConsumer {
    void a(ErrorCodes item);
}
