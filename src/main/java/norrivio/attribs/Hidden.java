package norrivio.attribs;

import jclient.Order;

/**
 * Hidden orders: the order is not shown in the book. Applies to orders marked hidden in their
 * attributes. k is the same kind under its other name, g the same test as appliesTo.
 */
public final class Hidden {
    public static final Hidden INSTANCE = new Hidden();
    public static final Hidden k = INSTANCE;

    private Hidden() {
    }

    public boolean appliesTo(Order order) {
        return order != null && order.getAttributes() != null
                && Boolean.TRUE.equals(order.getAttributes().getValue(Hidden.class));
    }

    public boolean g(Order order) {
        return appliesTo(order);
    }
}
