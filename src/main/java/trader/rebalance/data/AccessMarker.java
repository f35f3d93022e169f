package trader.rebalance.data;

/**
 * Marker that opens EntryMap's private constructor to RebalanceData; it carries nothing.
 */
final class AccessMarker {
	private AccessMarker() {
	}
}
