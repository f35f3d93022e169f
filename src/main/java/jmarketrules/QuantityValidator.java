package jmarketrules;

import jclient.Order;

/**
 * Checks a size typed for an order: a whole number from min to max.
 */
public class QuantityValidator {
    /** The client property a cell editor's field keeps its validator under. */
    public static final String KEY = "quantityValidator";

    private final Order order;
    private final int min;
    private final int max;

    public QuantityValidator(Order order, int min, int max) {
        this.order = order;
        this.min = min;
        this.max = max;
    }

    public Order getOrder() {
        return order;
    }

    /** Whether the text is a size the order takes. */
    public boolean isValid(String text) {
        int size = MarketRules.parseSize(text, order);
        return size != Integer.MAX_VALUE && size >= min && size <= max;
    }
}
