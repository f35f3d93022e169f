package jfix;

public class StringUtils {
	/** Routing destinations that are not an exchange of their own. */
	private static final java.util.List<String> RESERVED = java.util.Arrays.asList("SMART", "BEST");

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** The exchange a request names: the given one without surrounding blanks, none when blank. */
	@SuppressWarnings("unchecked")
	public static <R> R resolveSymbol(String exchange, SecurityType secType) {
		return exchange == null || exchange.trim().length() == 0 ? null : (R) exchange.trim();
	}

	public static boolean isInvalid(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean isReserved(String exchange) {
		return exchange != null && RESERVED.contains(exchange.toUpperCase());
	}

	public static <R> R normalize(String text) {
		return null;
	}
}
