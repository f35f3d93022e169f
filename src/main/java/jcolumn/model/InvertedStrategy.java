package jcolumn.model;

import jclient.Order;
import jclient.OrderRow;

/**
 * Sizes in the quote currency of an FX order: the cell shows quantity x price, and an amount
 * entered is divided by the price (rounded) to give the quantity. Without a price the size is
 * taken as it is.
 */
class InvertedStrategy extends AllocationStrategy {
    InvertedStrategy(String name) {
        super(name);
    }

    private static double priceOf(Order order) {
        double price = order.getPrice();
        return price == 0.0 || price == Double.MAX_VALUE ? Double.MAX_VALUE : price;
    }

    public double currentValue(OrderRow row) {
        Order order = row.getOrder();
        if (order == null) {
            return Double.MAX_VALUE;
        }
        double price = priceOf(order);
        return price == Double.MAX_VALUE ? order.getQuantity() : order.getQuantity() * price;
    }

    public int convert(OrderRow row, int entered) {
        Order order = row.getOrder();
        double price = order == null ? Double.MAX_VALUE : priceOf(order);
        return price == Double.MAX_VALUE ? entered : (int) Math.round(entered / price);
    }
}
