package jibtypes;

/**
 * Order type constants. OrderPriceType is reached as OrderType.OrderPriceType.X through this field;
 * the type itself is the top-level OrderType$OrderPriceType.
 */
public final class OrderType {
    public static final OrderType$OrderPriceType OrderPriceType = null;

    private OrderType() {
    }
}
