/*
 * A price bar that createBar can rebuild with the contract's latest cached quote. The new bar
 * keeps the time, date, open, contract and items. The close becomes the latest price, and the high
 * and low widen to include it. The volume is the quote's volume when that looks valid. Ordering is
 * delegated to the base class's compareWith.
 */
package feature.pricehistory;

import java.util.List;

import jclient.ErrorCodes;
import jclient.QuoteSnapshot;
import jclient.record.KeepAlivePreference;

public final class PriceHistorySource extends PriceHistoryEntry {
    public PriceHistorySource(long millis, String dateString, double open, double high, double low, double close, long volume, ErrorCodes contract, List items) {
        super(millis, dateString, open, high, low, close, volume, contract, items, null);
    }

    /**
     * Builds a new bar and never changes this one. For example, with high 10, low 8, close 9 and a
     * latest price of 10.5, the new bar has high 10.5, low 8 and close 10.5.
     */
    public PriceHistorySource createBar(ErrorCodes contract) {
        // Uses cached market data, so the quote may be stale rather than freshly requested.
        QuoteSnapshot state = contract.marketData().get(KeepAlivePreference.CACHE_IS_OK);
        double latestPrice = pickPrice(contract, state);
        // Double.MAX_VALUE marks a missing quote; fall back to the bar's close
        if (latestPrice == Double.MAX_VALUE) {
            latestPrice = getClose();
        }
        double high = Math.max(getHigh(), latestPrice);
        double low = Math.min(getLow(), latestPrice);
        long reportedVolume = state.getVolume();
        // A reported volume of 0 or Long.MAX_VALUE is treated as missing; in that case the bar's
        // own volume is kept, otherwise the reported one replaces it.
        long volume = reportedVolume != 0L && reportedVolume != Long.MAX_VALUE ? reportedVolume : getVolume();
        return new PriceHistorySource(getMillis(), getDateString(), getOpen(), high, low, latestPrice, volume, getContract(), getItems());
    }

    /**
     * The contract's price source picks the rule. Last-price contracts use the last trade if there
     * is one. Midpoint contracts use the midpoint only when both bid and ask are present. Any
     * other source, or a missing quote, yields the Double.MAX_VALUE marker.
     */
    private static final double pickPrice(ErrorCodes contract, QuoteSnapshot state) {
        if (contract.priceSource().usesLastPrice()) {
            return state.hasLast() ? state.getLast() : Double.MAX_VALUE;
        } else if (!contract.priceSource().usesMidpoint()) {
            return Double.MAX_VALUE;
        } else if (state.hasBid() && state.hasAsk()) {
            return state.getMidpoint();
        } else {
            return Double.MAX_VALUE;
        }
    }
    @Override
    public int compareTo(Object o) {
        // Casts the argument, so comparing against anything that is not a PriceHistoryEntry throws
        // ClassCastException.
        return super.compareWith((PriceHistoryEntry) o) ;
    }
}
