package jibtypes;

/**
 * Which of an order's prices a price error belongs to.
 */
public enum OrderType$OrderPriceType {
    LIMIT_PRICE,
    STOP_PRICE,
    AUX_PRICE
}
