package belvalio.chart;

/**
 * What a graph draws: last prices, bid and ask, or midpoints; it names the series of a graph.
 */
public enum GraphType {
	LAST,
	BID_ASK,
	MIDPOINT;

	/** The series of a graph of this type for the key: one, or bid and ask. */
	public String[] getSeriesNames(TwsGraphSettings settings, String key) {
		switch (this) {
		case BID_ASK:
			return new String[] { key + " Bid", key + " Ask" };
		case MIDPOINT:
			return new String[] { key + " Mid" };
		default:
			return new String[] { key };
		}
	}
}
