// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Implied volatilities, prices and greeks of one option, per price side (bid, ask, last).
 */
public class VolatilityData extends CalcData {

    private final double price;
    private final double impliedVolatility;
    private final double bidVolatility;
    private final double askVolatility;
    private final double lastVolatility;
    private final double bidPrice;
    private final double askPrice;
    private final double lastPrice;
    private final Greeks bidGreeks;
    private final Greeks askGreeks;
    private final Greeks lastGreeks;

    public VolatilityData(ContractID contractId, double underlyingPrice, double price, double impliedVolatility,
                          double bidVolatility, double askVolatility, double lastVolatility,
                          double bidPrice, double askPrice, double lastPrice,
                          Greeks bidGreeks, Greeks askGreeks, Greeks lastGreeks) {
        super(contractId, CalcState.CALCULATED, underlyingPrice);
        this.price = price;
        this.impliedVolatility = impliedVolatility;
        this.bidVolatility = bidVolatility;
        this.askVolatility = askVolatility;
        this.lastVolatility = lastVolatility;
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        this.lastPrice = lastPrice;
        this.bidGreeks = bidGreeks;
        this.askGreeks = askGreeks;
        this.lastGreeks = lastGreeks;
    }

    public double getPrice() {
        return price;
    }

    public double getImpliedVolatility() {
        return impliedVolatility;
    }

    public double getBidVolatility() {
        return bidVolatility;
    }

    public double getAskVolatility() {
        return askVolatility;
    }

    public double getLastVolatility() {
        return lastVolatility;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getAskPrice() {
        return askPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public Greeks getBidGreeks() {
        return bidGreeks;
    }

    public Greeks getAskGreeks() {
        return askGreeks;
    }

    public Greeks getLastGreeks() {
        return lastGreeks;
    }
}
