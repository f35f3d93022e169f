package jibtypes;

import jclient.Order;
import norrivio.Attributes;

/**
 * Order types, order states, attach roles and time-in-force values that order code compares
 * by identity.
 */
public class OrderState {

    public static final OrderState NONE = new OrderState("NONE", "None", 0);

    // order types
    public static final OrderState MKT = new OrderState("MKT", "Market", 0);
    public static final OrderState LMT = new OrderState("LMT", "Limit", OrderState.PRICE);
    public static final OrderState STOP = new OrderState("STP", "Stop", OrderState.STOP_PRICE);
    public static final OrderState STOP_LIMIT = new OrderState("STP LMT", "Stop Limit", OrderState.STOP_PRICE);
    public static final OrderState TRAIL = new OrderState("TRAIL", "Trailing Stop", OrderState.STOP_PRICE);
    public static final OrderState FORCED = new OrderState("FORCED", "Forced", OrderState.PRICE);

    // price states of an order row
    public static final OrderState MARKET = new OrderState("MARKET", "Market", OrderState.HIDES_PRICE);
    public static final OrderState NO_PRICE = new OrderState("NO_PRICE", "No Price", OrderState.HIDES_PRICE);
    public static final OrderState VWAP = new OrderState("VWAP", "VWAP", OrderState.HIDES_PRICE);
    public static final OrderState LOCKED = new OrderState("LOCKED", "Locked", OrderState.PRICE);
    public static final OrderState HEDGED = new OrderState("HEDGED", "Hedged", OrderState.PRICE);
    public static final OrderState LEG_PRICED = new OrderState("LEG_PRICED", "Leg Priced", OrderState.PRICE);
    public static final OrderState LEG_PRICED_DIRECTED = new OrderState("LEG_PRICED_DIRECTED", "Leg Priced Directed", OrderState.PRICE);

    // life states
    public static final OrderState NEW = new OrderState("NEW", "New", OrderState.PRICE | OrderState.WORKING);
    public static final OrderState PENDING = new OrderState("PENDING", "Pending", OrderState.PRICE | OrderState.WORKING);

    // actions an order permits
    public static final OrderState CANCEL = new OrderState("CANCEL", "Cancel", 0);
    public static final OrderState REPLACE = new OrderState("REPLACE", "Replace", 0);
    public static final OrderState TRANSMIT = new OrderState("TRANSMIT", "Transmit", 0);

    // attach roles
    // a primary order is also one of the server's order states: a sent ticket order reports it
    public static final OrderState PRIMARY = new jfix.FixOrderState("PRIMARY", "Primary");
    public static final OrderState IMC_CHILD = new OrderState("IMC_CHILD", "Child", OrderState.PRICE);
    public static final OrderState BRACKET = new OrderState("BRACKET", "Bracket", OrderState.PRICE);
    public static final OrderState COMBINED = new OrderState("COMBINED", "Combined", OrderState.PRICE);

    // time in force
    public static final OrderState DEFAULT_TIF = new OrderState("DAY", "Day", 0);
    public static final OrderState ALTERNATE_TIF = new OrderState("GTC", "Good till Cancelled", 0);

    /** Settings key of the order details filter. */
    public static final OrderState DETAILS_FILTER = new OrderState("order.details.filter", "Details Filter", 0);

    protected static final int PRICE = 1;
    private static final int STOP_PRICE = 2 | PRICE;
    private static final int HIDES_PRICE = 4;
    private static final int WORKING = 8;

    private final String key;
    private final String name;
    private final int flags;

    protected OrderState(String key, String name, int flags) {
        this.key = key;
        this.name = name;
        this.flags = flags;
    }

    /** The order types an order may take: market, limit and stop. */
    public static ApplyColumnsTask allowedTypes(Order order, Attributes attributes) {
        ApplyColumnsTask types = new ApplyColumnsTask();
        types.add(LMT);
        types.add(MKT);
        types.add(STOP);
        return types;
    }

    public static boolean isValid(OrderState type) {
        return type != null && type != NONE;
    }

    public static boolean hidesPrice(OrderState state) {
        return state != null && (state.flags & HIDES_PRICE) != 0;
    }

    /** Volatility orders need a record with option data. */
    public static boolean supportsVolatility(Object record) {
        return record != null;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /** A working order: new or pending at the market. */
    public boolean isActive() {
        return (flags & WORKING) != 0;
    }

    public boolean isPriceRequired() {
        return (flags & PRICE) != 0;
    }

    public boolean hasStopPrice() {
        return (flags & STOP_PRICE) == STOP_PRICE;
    }

    /** Types with a limit price: priced with no stop, or stop limit. */
    public boolean hasLimitPrice() {
        return isLimitPriceType() || isStopLimit();
    }

    public boolean hasAuxPrice() {
        return hasStopPrice();
    }

    /** No type here derives its aux price from its limit price. */
    public boolean isAuxDerived() {
        return false;
    }

    public boolean isStopPriceType() {
        return hasStopPrice();
    }

    public boolean isLimitPriceType() {
        return (flags & PRICE) != 0 && !hasStopPrice();
    }

    /** A type priced at an offset from the market: none of the types here. */
    public boolean supportsRelativeOffset() {
        return false;
    }

    /** A stop that becomes a limit order. */
    public boolean isStopLimit() {
        return this == STOP_LIMIT;
    }

    public boolean linksLimitToStop() {
        return isStopLimit();
    }

    public boolean limitFollowsStop() {
        return false;
    }

    public boolean requiresStopPrice() {
        return hasStopPrice();
    }

    public boolean isWorkingState(Order order) {
        return order != null && (flags & WORKING) != 0;
    }

    public String toString() {
        return key;
    }
}
