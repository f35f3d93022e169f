package jfix;

/**
 * Buy or sell, with its FIX side code.
 */
public class OrderSide {

    public static final OrderSide BUY = new OrderSide('1', "BUY");
    public static final OrderSide SELL = new OrderSide('2', "SELL");

    private final char code;
    private final String name;

    private OrderSide(char code, String name) {
        this.code = code;
        this.name = name;
    }

    public char getCode() {
        return code;
    }

    public static OrderSide opposite(OrderSide side) {
        return side == BUY ? SELL : BUY;
    }

    /** The other side of a FIX side code: '1' (buy) becomes '2', any selling side '1'. */
    public static char opposite(char side) {
        return side == BUY.code ? SELL.code : BUY.code;
    }

    public String toString() {
        return name;
    }
}
