package jcolumn.model;

import jclient.Order;
import jclient.OrderRow;

/**
 * Sizes in units of the contract: the cell shows and sets the order's quantity.
 */
class DirectStrategy extends AllocationStrategy {
    DirectStrategy(String name) {
        super(name);
    }

    public double currentValue(OrderRow row) {
        Order order = row.getOrder();
        return order == null ? Double.MAX_VALUE : order.getQuantity();
    }

    public int convert(OrderRow row, int entered) {
        return entered;
    }
}
