package jibtypes;

/**
 * Which of an order's prices a price error belongs to.
 */
public enum OrderType$OrderPriceType {
    LIMIT_PRICE,
    STOP_PRICE,
    AUX_PRICE;

    /** The price a holder's tag stands for: limit and stop prices by name, any other price is the aux price. */
    public static OrderType$OrderPriceType byTag(trader.common.tag.ColumnTag tag) {
        String key = tag == null ? "" : tag.getKey().toUpperCase();
        return key.indexOf("STOP") >= 0 ? STOP_PRICE : key.indexOf("LIMIT") >= 0 ? LIMIT_PRICE : AUX_PRICE;
    }
}
