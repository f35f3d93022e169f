package trader.rebalance;

/**
 * Marker that opens the private constructors of the rebalance window's helpers; it carries nothing.
 */
final class WindowAccessMarker {
	private WindowAccessMarker() {
	}
}
