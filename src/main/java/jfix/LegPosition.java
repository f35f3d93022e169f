package jfix;

/**
 * Side of a combo leg as the combo builder places it: the first leg of a spread buys, the second
 * sells.
 */
public class LegPosition {

    public static final LegPosition FIRST = new LegPosition(OrderSide.BUY, "Buy");
    public static final LegPosition SECOND = new LegPosition(OrderSide.SELL, "Sell");

    private final OrderSide side;
    private final String text;

    private LegPosition(OrderSide side, String text) {
        this.side = side;
        this.text = text;
    }

    public OrderSide getSide() {
        return side;
    }

    public char getSideCode() {
        return side.getCode();
    }

    public LegPosition opposite() {
        return this == FIRST ? SECOND : FIRST;
    }

    public static LegPosition forText(String text) {
        return SECOND.text.equalsIgnoreCase(text) ? SECOND : FIRST;
    }

    public String toString() {
        return text;
    }
}
