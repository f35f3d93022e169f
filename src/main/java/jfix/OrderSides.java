package jfix;

/**
 * Codes and names of the FIX side characters: '1' buy, '2' sell, '5' sell short.
 */
public class OrderSides {

	/** The side's code as orders and transfers carry it: BUY, SELL or SSHORT. */
	public static String toCode(char side) {
		switch (side) {
		case FixSides.BUY:
			return "BUY";
		case FixSides.SELL:
			return "SELL";
		case FixSides.SELL_SHORT:
			return "SSHORT";
		default:
			return String.valueOf(side);
		}
	}

	/** The side's name as shown to the user. */
	public static String toName(char side) {
		switch (side) {
		case FixSides.BUY:
			return "Buy";
		case FixSides.SELL:
			return "Sell";
		case FixSides.SELL_SHORT:
			return "Sell Short";
		default:
			return String.valueOf(side);
		}
	}

	/** The opposite side: a buy becomes a sell, a sell or short sale becomes a buy. */
	public static char opposite(char side) {
		return FixSides.reverse(side);
	}
}
