package norrivio.attribs;

import jclient.Order;

/**
 * The trigger price of touched orders (market or limit if touched). None of the order types the
 * program offers is a touched type, so it applies to no order.
 */
public enum TouchedTrigger {
    INSTANCE;

    public boolean appliesTo(Order order) {
        return order != null && order.getState() != null
                && order.getState().getKey().endsWith("IT");
    }
}
