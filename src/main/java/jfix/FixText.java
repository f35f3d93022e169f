package jfix;

/**
 * Short text for an order's FIX values, as shown in trade rows.
 */
public class FixText {
	/** The side, account type, order type and qualifier, space separated, leaving out what is missing. */
	public static String describe(char side, int accountType, Object orderType, Object qualifier) {
		StringBuilder sb = new StringBuilder();
		if (side != 0) {
			sb.append(side);
		}
		sb.append(' ').append(accountType);
		if (orderType != null) {
			sb.append(' ').append(orderType);
		}
		if (qualifier != null) {
			sb.append(' ').append(qualifier);
		}
		return sb.toString().trim();
	}
}
