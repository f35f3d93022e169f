package norrivio;

import jibtypes.OrderState;

/**
 * Told when the price of an order is edited: the order's state before the edit, its new price and
 * its amount.
 */
public interface OrderPriceListener {
    void priceChanged(OrderState previousState, double price, double amount);
}
