package jclient.record;

/**
 * Values of snapshot fields kept for sorting, each with the time it was taken.
 */
public interface SortCache {
	boolean isExpiredFor(SnapshotMarketData field, SortTime time);

	double getValueFor(SnapshotMarketData field, SortTime time);

	void put(SnapshotMarketData field, long time, Object value);

	SortCache copy();
}
