package trader.order;

/**
 * Where an order came from. The order reference of an order names its source.
 */
public enum OrderSource {
	BOOK("book", false),
	HOTKEY("hotkey", false),
	LOCKED("locked", false),
	PRESERVED("preserved", false),
	PRICE_HISTORY("pricehistory", false),
	REBALANCE("rebalance", true),
	REVERSE("reverse", false),
	SCANNER("scanner", false),
	SIDECAR("sidecar", false),
	TIME_SALES("timesales", false);

	private final String m_refKey;
	private final boolean m_external;

	OrderSource(String refKey, boolean external) {
		m_refKey = refKey;
		m_external = external;
	}

	public String getRefKey() {
		return m_refKey;
	}

	/** True for orders that a tool built on its own; they keep their source when sent. */
	public static boolean isExternal(OrderSource source) {
		return source != null && source.m_external;
	}
}
