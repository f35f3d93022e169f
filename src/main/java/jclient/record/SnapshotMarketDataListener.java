package jclient.record;

import jccp.MarketDataType;

/**
 * Receives snapshot values as double or int; the flag tells whether the GUI must be refreshed.
 */
public interface SnapshotMarketDataListener extends SnapshotFieldExtractor {
    void a(SnapshotMarketData snapshotMarketData, double expectedDoubleValue, boolean needToUpdateGui);
    void a(SnapshotMarketData snapshotMarketData, int expectedIntegerValue, boolean needToUpdateGui);    
    void a(MarketDataType marketDataType);    
}
