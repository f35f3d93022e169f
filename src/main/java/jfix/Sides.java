package jfix;

/**
 * FIX side codes: 1 buy, 2 sell, 5 sell short, 6 sell short exempt.
 */
public class Sides {

    public static final char BUY = '1';
    public static final char SELL = '2';
    public static final char SELL_SHORT = '5';
    public static final char SELL_SHORT_EXEMPT = '6';

    public static boolean isBuy(int side) {
        return side == BUY;
    }

    /** A side or short-sale type that marks a short sale. */
    public static boolean isShortSale(int code) {
        return code == SELL_SHORT || code == SELL_SHORT_EXEMPT || code == 1 || code == 2;
    }
}
