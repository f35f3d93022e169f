package jclient;

import jclient.record.ShowFiltersTransition;

/**
 * The quote of a contract's market data: its bid, ask, last and close as they stream in. A price
 * that has not arrived (0 or Double.MAX_VALUE) reads as Double.MAX_VALUE. The volume price is the
 * bid/ask midpoint when both are there, else the last.
 */
public class MarketDataQuote extends ShowFiltersTransition {
    private final MarketData data;

    public MarketDataQuote(MarketData data) {
        this.data = data;
    }

    private static double price(double value) {
        return value == 0.0 || Double.isNaN(value) ? Double.MAX_VALUE : value;
    }

    @Override
    public double getBid() {
        return price(data.getBid());
    }

    @Override
    public double getAsk() {
        return price(data.getAsk());
    }

    @Override
    public double getLast() {
        return price(data.getLast());
    }

    @Override
    public double getClose() {
        return price(data.getClose());
    }

    @Override
    public double getBidPrice() {
        return getBid();
    }

    @Override
    public double getAskPrice() {
        return getAsk();
    }

    @Override
    public double getLastPrice() {
        return getLast();
    }

    @Override
    public double getClosePrice() {
        return getClose();
    }

    @Override
    public double getVolumePrice() {
        if (getBid() != Double.MAX_VALUE && getAsk() != Double.MAX_VALUE) {
            return (getBid() + getAsk()) / 2;
        }
        return getLast();
    }

    @Override
    public boolean isAvailable() {
        return getLast() != Double.MAX_VALUE || (getBid() != Double.MAX_VALUE && getAsk() != Double.MAX_VALUE);
    }
}
