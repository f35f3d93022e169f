package jclient;

import java.util.Collection;

import jconnection.service.MarketDataKey;

/**
 * The quotes the session holds: the contracts it streams market data for.
 */
public class MarketDataCache {

    private final Collection<ErrorCodes> contracts;

    MarketDataCache(Collection<ErrorCodes> contracts) {
        this.contracts = contracts;
    }

    /** A streamed contract of the key that has a quote, or null. */
    public ErrorCodes get(MarketDataKey key) {
        for (ErrorCodes c : contracts) {
            if (key.matches(c.getExchange(), c.getExpiry(), c.getSymbol(), c.getSecType(), c.getRight(), c.getCurrency())) {
                double last = c.marketData().getLast();
                double bid = c.marketData().getBid();
                if (last > 0 && last != Double.MAX_VALUE || bid > 0 && bid != Double.MAX_VALUE) {
                    return c;
                }
            }
        }
        return null;
    }
}
