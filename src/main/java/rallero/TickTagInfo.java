package rallero;

import jccp.MarketDataType;

/** What a local tick tag delivers, and to whom. */
public class TickTagInfo {
    private final TickEvent tick;
    private final MarketDataType marketDataType;
    private final TopQuote topQuote;
    private final MarketDataType updateType;
    private final boolean deep;

    public TickTagInfo(TickEvent tick, MarketDataType marketDataType, TopQuote topQuote, MarketDataType updateType, boolean deep) {
        this.tick = tick;
        this.marketDataType = marketDataType;
        this.topQuote = topQuote;
        this.updateType = updateType;
        this.deep = deep;
    }

    public TickEvent getTick() {
        return tick;
    }

    public MarketDataType getMarketDataType() {
        return marketDataType;
    }

    public TopQuote getTopQuote() {
        return topQuote;
    }

    public MarketDataType getUpdateType() {
        return updateType;
    }

    public boolean isDeep() {
        return deep;
    }

    public String toString() {
        return tick + " " + marketDataType;
    }
}
