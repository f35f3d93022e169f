package jfix;

public class StringUtils {
	/** Routing destinations that are not an exchange of their own. */
	private static final java.util.List<String> RESERVED = java.util.Arrays.asList("SMART", "BEST");

	public static boolean isEmpty(String a0) {
		return a0 == null || a0.length() == 0;
	}

	/** The exchange a request names: the given one without surrounding blanks, none when blank. */
	@SuppressWarnings("unchecked")
	public static <R> R resolveSymbol(String a0, SecurityType a1) {
		return a0 == null || a0.trim().length() == 0 ? null : (R) a0.trim();
	}

	public static boolean isInvalid(String a0) {
		return a0 == null || a0.trim().length() == 0;
	}

	public static boolean isReserved(String a0) {
		return a0 != null && RESERVED.contains(a0.toUpperCase());
	}

	public static <R> R normalize(String a0) {
		return null;
	}
}
