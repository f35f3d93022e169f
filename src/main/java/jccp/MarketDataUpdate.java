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

    /** The bid (tick field 1) of the update. */
    public void setBid(TickValue value) {
        ticks.add(new rallero.DecodedTick(1, value.getValue()));
    }

    public void setAsk(TickValue value) {
        ticks.add(new rallero.DecodedTick(2, value.getValue()));
    }

    public void setLast(TickValue value) {
        ticks.add(new rallero.DecodedTick(4, value.getValue()));
    }

    public void setBidSize(TickValue value) {
        ticks.add(new rallero.DecodedTick(0, value.getValue()));
    }

    public void setAskSize(TickValue value) {
        ticks.add(new rallero.DecodedTick(3, value.getValue()));
    }

    public void setLastSize(TickValue value) {
        ticks.add(new rallero.DecodedTick(5, value.getValue()));
    }

    /**
     * Applies the update's ticks to the contract's market data (tick fields 0 bid size, 1 bid, 2 ask, 3 ask size, 4 last,
     * 8 volume, 9 close; the last, the close and 75 the close before also go to the contract's quote) and notes the contract and book side it was for.
     */
    public void apply(ErrorCodes contract, TopQuote topQuote) {
        setTopQuote(contract, topQuote);
        jclient.MarketData md = contract.marketData();
        for (Object o : ticks) {
            if (!(o instanceof rallero.DecodedTick)) {
                continue;
            }
            rallero.DecodedTick t = (rallero.DecodedTick) o;
            switch (t.getField()) {
            case 0:
                md.setBidSize((int) t.getValue());
                break;
            case 3:
                md.setAskSize((int) t.getValue());
                break;
            case 1:
                md.setBid(t.getValue());
                break;
            case 2:
                md.setAsk(t.getValue());
                break;
            case 4:
                md.setLast(t.getValue());
                contract.getQuote().onLast(t.getValue());
                break;
            case 5:
                md.setLastSize((int) t.getValue());
                break;
            case 8:
                md.setVolume((long) t.getValue());
                break;
            case 9:
                md.setClose(t.getValue());
                contract.getQuote().onCloseTick(t.getValue(), System.currentTimeMillis() / 1000L);
                break;
            case 75:
                contract.getQuote().setPreviousClose(t.getValue());
                break;
            default:
                break;
            }
        }
    }
}
