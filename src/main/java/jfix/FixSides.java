package jfix;

/**
 * FIX side characters: '1' buy, '2' sell, '5' sell short.
 */
public class FixSides {
	public static final char BUY = '1';
	public static final char SELL = '2';
	public static final char SELL_SHORT = '5';

	/** The opposite side: a buy becomes a sell, a sell or short sale becomes a buy. */
	public static char reverse(char side) {
		return side == BUY ? SELL : BUY;
	}
}
