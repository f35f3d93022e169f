package jfix;

/**
 * Exchange names as the order messages carry them: upper case, without spaces around them.
 */
public class ExchangeCodes {

	public static String toFix(String exchange, SecurityType type) {
		return exchange == null ? null : exchange.trim().toUpperCase();
	}

	public static String fromFix(String code) {
		return code == null ? null : code.trim().toUpperCase();
	}
}
