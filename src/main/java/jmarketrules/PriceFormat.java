package jmarketrules;

/**
 * How a price field shows and reads prices: by the market rules of the contract; a strict format
 * keeps typed prices on the rules' tick.
 */
public class PriceFormat {
    private final MarketRules rules;
    private final boolean strict;

    public PriceFormat(MarketRules rules, boolean strict) {
        this.rules = rules != null ? rules : MarketRules.DEFAULT;
        this.strict = strict;
    }

    public MarketRules getRules() {
        return rules;
    }

    public boolean isStrict() {
        return strict;
    }

    public String format(double price) {
        return price == Double.MAX_VALUE ? "" : rules.formatPrice(strict ? rules.roundToTick(price) : price);
    }
}
