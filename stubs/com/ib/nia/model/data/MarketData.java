// Small stand-in for the outside library com.ib.nia (option model data: a contract's market data).
package com.ib.nia.model.data;

import com.ib.jolt.ref.price.MarkPriceType;

/**
 * A contract's mark price, its greeks and its implied volatility.
 */
public class MarketData {

    private final double markPrice;
    private final MarkPriceType markPriceType;
    private final OptionGreeks greeks;
    private final ModelVolatility volatility;

    public MarketData(double markPrice, MarkPriceType markPriceType, OptionGreeks greeks, ModelVolatility volatility) {
        this.markPrice = markPrice;
        this.markPriceType = markPriceType;
        this.greeks = greeks;
        this.volatility = volatility;
    }

    public double getMarkPrice() {
        return markPrice;
    }

    public MarkPriceType getMarkPriceType() {
        return markPriceType;
    }

    public OptionGreeks getGreeks() {
        return greeks;
    }

    public ModelVolatility getVolatility() {
        return volatility;
    }
}
