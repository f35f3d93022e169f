/*
 * Adds to the extractor writes of a double or int into a snapshot, flagged for GUI refresh, and a
 * type setter.
 */
package jclient.record;

import jccp.MarketDataType;

public interface SnapshotMarketDataListener extends SnapshotFieldExtractor {
    void setDouble(SnapshotMarketData snapshotMarketData, double expectedDoubleValue, boolean needToUpdateGui);
    void setInt(SnapshotMarketData snapshotMarketData, int expectedIntegerValue, boolean needToUpdateGui);    
    void setType(MarketDataType marketDataType);    
}
