package norrivio.attribs.scale;

import jclient.Order;

import jibtypes.OrderState;

/**
 * Child orders priced from their parent's trade price: set on the order's attributes. While it is
 * active the child's prices follow the parent and are not edited by hand; a new price is kept as
 * its offset from the parent's average fill price.
 */
public final class UseParentTradePrice {
    private UseParentTradePrice() {
    }

    public static boolean isActive(Order order) {
        return order != null && order.isChild()
                && Boolean.TRUE.equals(order.getAttributes().getValue(UseParentTradePrice.class));
    }

    public static boolean isEditable(Order order) {
        return !isActive(order);
    }

    public static boolean allowsEdit(Order order) {
        return !isActive(order);
    }

    /** The split price: the new price's distance from the parent's fill price. */
    public static double calculate(Order order, OrderState state, double price) {
        Order parent = order.getParent();
        double fill = parent == null ? 0.0 : parent.getAvgFillPrice();
        return fill == 0.0 ? price : price - fill;
    }

    /** The limit offset that keeps the order's limit at the same distance from the new stop. */
    public static double computeLimitOffset(Order order, OrderState state, double stopPrice) {
        double limit = order.getPrice();
        return limit == Double.MAX_VALUE ? Double.MAX_VALUE : limit - stopPrice;
    }
}
