package jclient;

import jmarketrules.MarketRules;

/**
 * Checks a size typed for an order against the order's size rules and tells the callback.
 */
public class QuantityCheck {

    public interface Callback {
        void onValid(int quantity);

        void onInvalid(String text);
    }

    public void validate(Order order, String text, Callback callback) {
        int quantity = MarketRules.parseSize(text, order);
        if (order.getSizeRules().isValid(quantity)) {
            callback.onValid(quantity);
        } else {
            callback.onInvalid(text);
        }
    }
}
