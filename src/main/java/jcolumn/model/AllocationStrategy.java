package jcolumn.model;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Collections;

import jclient.Order;
import jclient.OrderRow;

/**
 * How a size cell reads and writes the size of a row's order: directly in units of the contract,
 * or inverted (an FX order entered in the quote currency).
 */
public abstract class AllocationStrategy {
    private final String name;

    protected AllocationStrategy(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The size the cell shows for the row, Double.MAX_VALUE without an order. */
    public abstract double currentValue(OrderRow row);

    /** The order size for an amount entered in the cell. */
    public abstract int convert(OrderRow row, int entered);

    /** The format of the cell's sizes; null when the row has no order to size. */
    public Object format(OrderRow row) {
        Order order = row.getOrder();
        return order == null || order.getContract() == null ? null : NumberFormat.getIntegerInstance();
    }

    /** The size the cell shows, as text; null when there is none. */
    public Object readValue(OrderRow row) {
        double value = currentValue(row);
        if (value == 0.0 || value == Double.MAX_VALUE) {
            return null;
        }
        return NumberFormat.getIntegerInstance().format(Math.round(value));
    }

    public Collection options() {
        return Collections.singletonList(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
