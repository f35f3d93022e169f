package jclient.record;

/**
 * The default P&L choice: applies to no snapshot field and gives no value.
 */
class Settings2 implements PnLPredicate {
	public boolean isApplicable(SnapshotMarketData md, SortTime time) {
		return false;
	}

	public double getValue(SnapshotMarketData md, SortTime time) {
		return Double.MAX_VALUE;
	}
}
