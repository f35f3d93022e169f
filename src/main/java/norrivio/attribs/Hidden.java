package norrivio.attribs;

import jclient.Order;

/**
 * Hidden orders: the order is not shown in the book. Applies to orders marked hidden in their
 * attributes.
 */
public final class Hidden {
    public static final Hidden INSTANCE = new Hidden();

    private Hidden() {
    }

    public boolean appliesTo(Order order) {
        return order != null && order.getAttributes() != null
                && Boolean.TRUE.equals(order.getAttributes().getValue(Hidden.class));
    }
}
