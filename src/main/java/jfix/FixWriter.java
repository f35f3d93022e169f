package jfix;

/**
 * Appends the tag=value fields of an order's attributes, each ended by the SOH separator.
 */
public class FixWriter {

	public static void appendDouble(StringBuffer sb, int tag, double value) {
		sb.append(tag).append('=').append(plain(value)).append(FixMessage.SEPARATOR);
	}

	public static void appendString(StringBuffer sb, int tag, String value) {
		if (value != null && value.length() > 0) {
			sb.append(tag).append('=').append(value).append(FixMessage.SEPARATOR);
		}
	}

	/** 2.0 as "2", 0.25 as "0.25". */
	static String plain(double value) {
		return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value)
				: java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}
}
