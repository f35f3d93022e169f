package norrivio.attribs;

/**
 * The trading tool that made an order (the accumulate/distribute algo, ...).
 */
public final class TradingToolId {
	private static final TradingToolId ACC_DIST = new TradingToolId("AccuDistr");

	private final String name;

	private TradingToolId(String name) {
		this.name = name;
	}

	public static TradingToolId accDist() {
		return ACC_DIST;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
