package jfix;

/**
 * Exchange names that route rather than name a market.
 */
public final class ExchangeUtils {
	private ExchangeUtils() {
	}

	/** A routing destination, not a market: SMART and its kinds, or ANYEXCH. */
	public static boolean isVirtualExchange(String exchange) {
		if (exchange == null) {
			return false;
		}
		String e = exchange.trim().toUpperCase();
		return e.startsWith("SMART") || e.equals("ANYEXCH");
	}
}
