package jclient;


import java.util.HashMap;
import java.util.Map;
import jmarketrules.MarketRules;

public class MarketData extends MarketSnapshot implements QuoteSnapshot {

    /** The quote as it stands; the record is its own cache. */
    public QuoteSnapshot get(jclient.record.KeepAlivePreference preference) {
        return this;
    }

    /** The middle of the bid and the ask. */
    public double getMidpoint() {
        return (getBid() + getAsk()) / 2;
    }
    private final Map<String, Object> values = new HashMap<>();
    private final Map<Integer, Map<jfix.SecurityType, QuoteFeed>> feeds = new java.util.concurrent.ConcurrentHashMap<>();

    /** The feed of one contract's updates; one per conid and security type, made for its first listener. */
    public QuoteFeed getSubscription(int conid, jfix.SecurityType type) {
        return feeds.computeIfAbsent(conid, k -> new java.util.concurrent.ConcurrentHashMap<>()).computeIfAbsent(type == null ? jfix.SecurityType.NONE : type, k -> new QuoteFeed());
    }

    /** The contract's feed if something listens to it, else null. */
    public QuoteFeed findSubscription(int conid, jfix.SecurityType type) {
        Map<jfix.SecurityType, QuoteFeed> byType = feeds.get(conid);
        return byType == null ? null : byType.get(type == null ? jfix.SecurityType.NONE : type);
    }

    private final java.util.List<jclient.record.RecordSource> listeners = new java.util.concurrent.CopyOnWriteArrayList<jclient.record.RecordSource>();

    public void publish() {
        fireUpdate();
    }

    /** Tells the listeners that the data changed. */
    public void fireUpdate() {
        for (jclient.record.RecordSource listener : listeners) {
            listener.bind(null);
        }
    }

    /** The contract whose data this is. */
    ErrorCodes owner;

    /** A listener of a contract that is not streamed yet starts its stream. */
    public void addListener(jclient.record.RecordSource listener, int fields) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        ClientApplication app = ClientApplication.getInstance();
        if (owner != null && app != null && !ErrorCodes.isEmpty(owner) && !owner.isSubscribed()) {
            app.subscribe(new ErrorCodes[] { owner });
        }
    }

    public void removeListener(jclient.record.RecordSource listener) {
        listeners.remove(listener);
    }

    /** Whether the data shown is delayed (asked for as delayed data, see MarketDataSettings). */
    public boolean isDelayed() {
        return Boolean.TRUE.equals(values.get("delayed"));
    }

    public void setDelayed(boolean delayed) {
        values.put("delayed", delayed);
    }

    /** Drops the quote of the data type shown (TOP for real-time, DELAYED_TOP for delayed data). */
    public void reset(jccp.MarketDataType type) {
        if ((type == jccp.MarketDataType.DELAYED_TOP) == isDelayed()) {
            values.remove("bid");
            values.remove("ask");
            values.remove("last");
        }
    }

    /** The quote of this market data. */
    public jclient.record.Quote getQuote() {
        return new MarketDataQuote(this);
    }

    /** Sizes and market values at this market data's prices. */
    public feature.market.PriceView getPriceView() {
        return new feature.market.PriceView(this, null);
    }

    public double getAsk() {
        Object value = values.containsKey("askOverride") ? values.get("askOverride") : values.get("ask");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public String getAskText(MarketRules marketRules) {
        return hasAsk() ? priceText(getAsk(), marketRules) : null;
    }

    public double getBid() {
        Object value = values.containsKey("bidOverride") ? values.get("bidOverride") : values.get("bid");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public String getBidText(MarketRules marketRules) {
        return hasBid() ? priceText(getBid(), marketRules) : null;
    }

    private static String priceText(double price, MarketRules marketRules) {
        return marketRules != null ? marketRules.formatPrice(price) : MarketRules.DEFAULT.format(price);
    }

    public double getClose() {
        Object value = values.get("close");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public double getLast() {
        Object value = values.get("last");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public double getLastAuction() {
        Object value = values.get("lastAuction");
        return value instanceof Double ? (Double) value : 0.0;
    }

    /** The values as they stand now. */
    public MarketData getSnapshot() {
        return this;
    }

    /**
     * A snapshot field: the market price is the mark price when there is one, else the last;
     * Double.MAX_VALUE while there is none.
     */
    public double getValue(jclient.record.SnapshotMarketData field, jclient.record.KeepAlivePreference preference) {
        switch (field) {
        case MONETARY_MARKET_PRICE:
        case NATIVE_MARKET_PRICE:
            return values.get("markPrice") instanceof Double ? getMarkPrice() : hasLast() ? getLast() : Double.MAX_VALUE;
        case NATIVE_LAST_PRICE:
            return hasLast() ? getLast() : Double.MAX_VALUE;
        default:
            return Double.MAX_VALUE;
        }
    }

    /** The mark price, else the last; Double.MAX_VALUE while there is neither. */
    /** The market data of the mode: a contract streams one kind (live, or delayed for a delayed-only user) at a time. */
    public MarketData forMode(jccp.MarketDataType mode) {
        return this;
    }

    /** The quote of the view: the one the contract streams, whatever the view. */
    public MarketData getView(TopView view) {
        return this;
    }

    /** The last price, else the bid/ask midpoint, else Double.MAX_VALUE. */
    public double getPrice() {
        return hasLast() ? getLast() : hasBid() && hasAsk() ? (getBid() + getAsk()) / 2 : Double.MAX_VALUE;
    }

    /**
     * Answers the price of the type once it is known (the mark price falls back to the last), or
     * tells the callback none came within the wait; on the event thread when onEdt.
     */
    public void requestPrice(PriceType type, int waitMillis, PriceCallback callback, boolean onEdt) {
        double price = type == PriceType.MARK_PRICE ? getMarkPrice() : getPrice();
        if (price != Double.MAX_VALUE || waitMillis <= 0) {
            Runnable answer = price != Double.MAX_VALUE ? () -> callback.onPriceReceived(price) : callback::onPriceUnavailable;
            if (onEdt) {
                javax.swing.SwingUtilities.invokeLater(answer);
            } else {
                answer.run();
            }
            return;
        }
        obtator.jutils.thread.Scheduler.runLater(100, () -> requestPrice(type, waitMillis - 100, callback, onEdt));
    }

    public double getMarkPrice() {
        Object value = values.get("markPrice");
        return value instanceof Double ? (Double) value : hasLast() ? getLast() : Double.MAX_VALUE;
    }

    public void setMarkPrice(double value) {
        values.put("markPrice", value);
    }

    /** The contract's real-time historical volatility; null without a contract. */
    public jclient.record.HistVolRecord getHistVolRecord() {
        return owner == null ? null : new jclient.record.HistVolRecord(owner.getRecord());
    }

    /** The last trade tick. */
    public jclient.record.TickRecord getTickRecord() {
        return new jclient.record.TickRecord(this);
    }

    /** The warrant's simulated implied volatility competitiveness, or null. */
    public torlerel.ImpVolCompetitiveness getImpVolCompetitiveness() {
        return (torlerel.ImpVolCompetitiveness) values.get("impVolCompetitiveness");
    }

    public void setImpVolCompetitiveness(torlerel.ImpVolCompetitiveness value) {
        values.put("impVolCompetitiveness", value);
    }

    /** The value of the generic tick asked for (see GenericValueTick); Double.MAX_VALUE before one came. */
    public double getTorleRelValue() {
        Object value = values.get("torleRelValue");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public void setTorleRelValue(double value) {
        values.put("torleRelValue", value);
    }

    public boolean hasAsk() {
        return values.get("ask") != null || values.containsKey("askOverride");
    }

    public boolean hasBid() {
        return values.get("bid") != null || values.containsKey("bidOverride");
    }

    public boolean hasClose() {
        return values.get("close") != null;
    }

    public boolean hasLast() {
        return values.get("last") != null;
    }

    /** The contract's auction: its price (the last auction price) and size. */
    public AuctionQuote getAuction() {
        return new AuctionQuote(this);
    }

    /** Double.MAX_VALUE (Integer.MAX_VALUE for the size) leaves the auction without a price (size). */
    void setAuction(String key, Object value, boolean none) {
        if (none) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public boolean hasLastAuction() {
        return values.get("lastAuction") != null;
    }

    /** There is a price to value the contract at (a mark or a last price). */
    public boolean isPriceValid() {
        Object value = values.get("priceValid");
        return value instanceof Boolean ? (Boolean) value : getMarkPrice() != Double.MAX_VALUE;
    }

    /** While enabled the ask is the value, whatever the server sends; disabled, the server's ask shows again. */
    public void overrideAsk(double value, boolean enabled) {
        if (enabled) {
            values.put("askOverride", value);
        } else {
            values.remove("askOverride");
        }
    }

    /** While enabled the bid is the value, whatever the server sends; disabled, the server's bid shows again. */
    public void overrideBid(double value, boolean enabled) {
        if (enabled) {
            values.put("bidOverride", value);
        } else {
            values.remove("bidOverride");
        }
    }

    public void setAsk(double value) {
        values.put("ask", value);
    }

    public int getAskSize() {
        Object value = values.get("askSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getBidSize() {
        Object value = values.get("bidSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setAskSize(int value) {
        values.put("askSize", value);
    }

    public void setBid(double value) {
        values.put("bid", value);
    }

    public void setBidSize(int value) {
        values.put("bidSize", value);
    }

    public void setClosingOnlyMatchPrice(double value) {
        values.put("closingOnlyMatchPrice", value);
    }

    public void setLast(double value) {
        values.put("last", value);
    }

    public void setLastSize(int value) {
        values.put("lastSize", value);
    }

    /** The size of the last trade, 0 before one. */
    public int getLastSize() {
        Object value = values.get("lastSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The last trade's price as a tick. */
    public LastTick getPriceTick() {
        return new LastTick(hasLast() ? getLast() : 0);
    }

    /** The last trade's size as a tick. */
    public LastTick getSizeTick() {
        return new LastTick(getLastSize());
    }

    public void setLastAttribs(int value) {
        values.put("lastAttribs", value);
    }

    /** The attributes of the last trade, 0 before any came. */
    public int getLastAttribs() {
        Object value = values.get("lastAttribs");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean hasLastAttribs() {
        return values.get("lastAttribs") instanceof Integer;
    }

    /** The time of the last trade. */
    public void setLastTime(long value, boolean enabled, boolean enabled2) {
        values.put("lastTime", value);
    }

    public void setReferencePrice(double value) {
        values.put("referencePrice", value);
    }

    /** The time the quote last changed. */
    public void setUpdateTime(long value, boolean enabled, boolean enabled2) {
        values.put("updateTime", value);
    }

    /** Tells the listeners that the data changed. */
    public void update() {
        fireUpdate();
    }

    /** The last trade's values as a calculated index shows them. */
    public MarketData getTickData() {
        return this;
    }

    /** The last price; Double.MAX_VALUE for none. */
    public void setLastPrice(double value) {
        if (value == Double.MAX_VALUE) {
            values.remove("last");
        } else {
            setLast(value);
        }
    }

    /** The step of the last price; Double.MAX_VALUE for none. */
    public void setPriceStep(double value) {
        values.put("priceStep", value);
    }

    public double getPriceStep() {
        Object value = values.get("priceStep");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    // ids of the market data requests that are open
    private final java.util.Set<Object> requests = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public java.util.Set<Object> getRequests() {
        return requests;
    }

    /**
     * How far a price is from the last trade: the absolute difference, Double.MAX_VALUE when either
     * is missing (0 or Double.MAX_VALUE).
     */
    public double distanceTo(double price) {
        double last = getLast();
        if (price == Double.MAX_VALUE || last == Double.MAX_VALUE || last == 0.0) {
            return Double.MAX_VALUE;
        }
        return Math.abs(price - last);
    }

    /** The day's volume, 0 until one arrives. */
    public long getVolume() {
        Object value = values.get("volume");
        return value instanceof Long ? (Long) value : 0L;
    }

    public void setVolume(long value) {
        values.put("volume", value);
    }

    public void setClose(double value) {
        values.put("close", value);
    }
}
