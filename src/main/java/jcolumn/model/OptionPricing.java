package jcolumn.model;

import jclient.Order;

/**
 * The option pricing an order price column uses for volatility orders. The program has no option
 * model: its volatility model gives no implied volatility (Double.MAX_VALUE).
 */
public class OptionPricing {
    static final OptionPricing INSTANCE = new OptionPricing();

    public OptionPricing getVolatilityModel() {
        return this;
    }

    public double impliedVolatility(Order order, double price) {
        return Double.MAX_VALUE;
    }
}
