package jcolumn;

import jclient.Order;

import jmarketrules.MarketRules;

/**
 * The price a price field starts editing from: the order's, by the given rules.
 */
public class PriceModels {
    private final Order order;
    private final MarketRules rules;
    private final double price;
    private final boolean relative;
    private final boolean allowKeywords;

    private PriceModels(Order order, MarketRules rules, double price, boolean relative, boolean allowKeywords) {
        this.order = order;
        this.rules = rules != null ? rules : MarketRules.DEFAULT;
        this.price = price;
        this.relative = relative;
        this.allowKeywords = allowKeywords;
    }

    /**
     * @param relative      the price is an offset, not a price
     * @param allowKeywords words such as MARKET are taken as well as prices
     */
    public static PriceModels create(Order order, MarketRules rules, double price, boolean relative, boolean allowKeywords) {
        return new PriceModels(order, rules, price, relative, allowKeywords);
    }

    public Order getOrder() {
        return order;
    }

    public MarketRules getRules() {
        return rules;
    }

    public double getPrice() {
        return price;
    }

    public boolean isRelative() {
        return relative;
    }

    public boolean allowsKeywords() {
        return allowKeywords;
    }
}
