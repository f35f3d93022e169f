package jbasket;

import jclient.Order;

/**
 * An order of a basket. A basket order may carry one net price for the whole basket.
 */
public class BasketOrder extends Order {
    public BasketOrder() {
    }

    public BasketOrder(Order other) {
        super(other);
    }

    public boolean hasNetPrice() {
        double price = getNetPrice();
        return price != 0.0 && price != Double.MAX_VALUE;
    }
}
