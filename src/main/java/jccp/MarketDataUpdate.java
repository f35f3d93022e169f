package jccp;

import java.util.ArrayList;
import java.util.Collection;

import jclient.ErrorCodes;
import rallero.TopQuote;

/**
 * A batch of ticks of one market data type for one record.
 */
public class MarketDataUpdate {

    private final MarketDataType type;
    private final Collection ticks;
    private ErrorCodes contract;
    private TopQuote topQuote;

    public MarketDataUpdate(MarketDataType type) {
        this(type, new ArrayList());
    }

    public MarketDataUpdate(MarketDataType type, Collection ticks) {
        this.type = type;
        this.ticks = ticks;
    }

    public MarketDataType getType() {
        return type;
    }

    public Collection getTicks() {
        return ticks;
    }

    /** The contract and book side whose top quote this update carries. */
    public void setTopQuote(ErrorCodes contract, TopQuote topQuote) {
        this.contract = contract;
        this.topQuote = topQuote;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public TopQuote getTopQuote() {
        return topQuote;
    }
}
