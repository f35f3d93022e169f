/*
 * Reads one snapshot field in four shapes: int, double, String or Object. Each takes the snapshot
 * and a KeepAlivePreference.
 */
package jclient.record;

public interface SnapshotFieldExtractor {
    int extractInt(SnapshotMarketData snapshotMarketData, KeepAlivePreference keepAlivePreference);
    double extractDouble(SnapshotMarketData snapshotMarketData, KeepAlivePreference keepAlivePreference);
    String extractString(SnapshotMarketData snapshotMarketData, KeepAlivePreference keepAlivePreference);
    Object extractObject(SnapshotMarketData snapshotMarketData, KeepAlivePreference keepAlivePreference);    
}
