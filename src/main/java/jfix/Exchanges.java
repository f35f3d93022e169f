package jfix;

/**
 * Exchange names with a meaning of their own.
 */
public final class Exchanges {
	public static final String SMART = "SMART";

	private Exchanges() {
	}

	/** SMART routing, in any case. */
	public static boolean isSmart(String exchange) {
		return SMART.equalsIgnoreCase(exchange);
	}
}
