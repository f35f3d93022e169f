package jclient;


import java.util.HashMap;
import java.util.Map;
import jccp.MarketDataType;
import obtator.jutils.MessageLog;

public class MarketDataRecord extends MarketDataRecords implements RecordElement, DataRecord {
    private final Map<String, Object> values = new HashMap<>();

    public ErrorCodes getErrorCodes() {
        return (ErrorCodes) values.get("errorCodes");
    }

    /** The record holds data of the type: top data once the contract has a quote, frozen top data while it is delayed frozen. */
    public boolean hasDataType(MarketDataType marketDataType) {
        ErrorCodes c = contract();
        if (c == null) {
            return false;
        }
        if (marketDataType == MarketDataType.TOP) {
            return c.hasMarketData();
        }
        return marketDataType == MarketDataType.FROZEN_TOP && c.isDelayedFrozen();
    }

    public boolean hasSubscribers() {
        return values.get("subscribers") != null;
    }

    public boolean hasTopRecord() {
        return values.get("topRecord") != null;
    }

    /** The IB rate, Double.MAX_VALUE until one arrives. */
    public double ibRate() {
        Object value = values.get("ibRate");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public boolean isActive() {
        Object value = values.get("active");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Active while its contract has generic ticks streaming (see ClientApplication.subscribeTicks). */
    public void setActive(boolean active) {
        values.put("active", active);
    }

    /** The contract's trading hours, or null until set. */
    public FilterSlideTransition getTradingHours() {
        return (FilterSlideTransition) values.get("tradingHours");
    }

    public void setTradingHours(FilterSlideTransition hours) {
        values.put("tradingHours", hours);
    }

    public boolean isPaused() {
        return Boolean.TRUE.equals(values.get("paused"));
    }

    /** Tells the record's update listeners that it changed. */
    public void notifyChanged() {
        fireUpdate();
    }

    public void notifyListeners() {
        fireUpdate();
    }

    public void setAvgCallVolume(int value) {
        values.put("avgCallVolume", value);
    }

    public void setAvgPutVolume(int value) {
        values.put("avgPutVolume", value);
    }

    public void setCallVolume(int value) {
        values.put("callVolume", value);
    }

    public void setCloseImpliedVolatility(double value) {
        values.put("closeImpliedVolatility", value);
    }

    public void setIbRate(double value) {
        values.put("ibRate", value);
    }

    public void setImpliedVolatility(double value) {
        values.put("impliedVolatility", value);
    }

    public void setPutVolume(int value) {
        values.put("putVolume", value);
    }

    /** Brings the record's observers up to date with its data. */
    public void update() {
        bindObservers();
    }

    private final Map<Integer, torlerel.FutureCoefficients> futureCoefficients = new java.util.concurrent.ConcurrentHashMap<>();

    /** The index's future premium coefficients, by future model id. */
    public Map<Integer, torlerel.FutureCoefficients> getFutureCoefficients() {
        return futureCoefficients;
    }

    public void fireChanged() {
        fireUpdate();
    }

    public double getBidPrice() {
        return contract() == null ? Double.MAX_VALUE : contract().marketData().getBid();
    }

    public double getAskPrice() {
        return contract() == null ? Double.MAX_VALUE : contract().marketData().getAsk();
    }

    /** The scan bid/ask record, its levels taken from the contract's depth book. */
    public jclient.record.ScanBidAskRecord getScanBidAsk() {
        jclient.record.ScanBidAskRecord record = getBidAskRecord();
        if (contract() != null) {
            record.setLevels(contract().getDeepBook());
        }
        return record;
    }

    public double getLastPrice() {
        return contract() == null ? Double.MAX_VALUE : contract().marketData().getLast();
    }

    /** The live quote record of the contract. */
    public jclient.record.QuoteRecord getQuote() {
        return getRecord();
    }

    /** The day's volume of the contract's market data. */
    public void setVolume(int value) {
        if (contract() != null) {
            contract().marketData().setVolume(value);
        }
    }

    /** The change from the close: the close becomes the last price less the change. */
    public void setChange(double change) {
        if (contract() != null) {
            MarketData data = contract().marketData();
            data.setClose(data.getLast() - change);
        }
    }

    private final java.util.List<RecordObserver> recordObservers = new java.util.concurrent.CopyOnWriteArrayList<RecordObserver>();
    private final Map<RecordObserver, Integer> observerModes = new java.util.concurrent.ConcurrentHashMap<RecordObserver, Integer>();

    /** Adds an observer of the record, in its mode (2 a snapshot, 8 a stream); it is bound on each change. */
    public void addObserver(RecordObserver observer, int mode) {
        observerModes.put(observer, mode);
        if (!recordObservers.contains(observer)) {
            recordObservers.add(observer);
        }
    }

    public void removeObserver(RecordObserver observer) {
        recordObservers.remove(observer);
        observerModes.remove(observer);
    }

    /** Binds every record observer to this record (the record changed). */
    public void bindObservers() {
        for (RecordObserver observer : recordObservers) {
            observer.bind(this);
        }
    }

    /** The view each owner sees of the record. */
    public void setTopView(Object owner, TopView view) {
        values.put("topView." + owner, view);
    }

    public TopView getTopView(Object owner) {
        TopView view = (TopView) values.get("topView." + owner);
        return view == null ? TopView.REGULAR : view;
    }

    /** The top of the record: the contract's last price, size and volume. */
    public jclient.record.TopRecord getTopRecord() {
        return contract() == null ? null : new jclient.record.TopRecord(contract().marketData());
    }

    /**
     * The ticks the record holds, one bit per tick type (1 << type): bid size 0, bid 1, ask 2, ask
     * size 3, last 4, last size 5, volume 8, close 9; a combo's bid and ask are its legs' net prices.
     */
    public int getReceivedTicks() {
        ErrorCodes c = contract();
        if (c == null) {
            return 0;
        }
        int ticks = 0;
        if (c.isCombo() && c.getLegs() != null) {
            jalrorio.ComboMarket market = new jalrorio.ComboMarket(c);
            if (market.getBid() != Double.MAX_VALUE) {
                ticks |= 1 << 1;
            }
            if (market.getAsk() != Double.MAX_VALUE) {
                ticks |= 1 << 2;
            }
            return ticks;
        }
        MarketData data = c.marketData();
        ticks |= data.hasBid() ? 1 << 1 : 0;
        ticks |= data.hasAsk() ? 1 << 2 : 0;
        ticks |= data.hasLast() ? 1 << 4 : 0;
        ticks |= data.hasClose() ? 1 << 9 : 0;
        ticks |= data.getBidSize() > 0 ? 1 : 0;
        ticks |= data.getAskSize() > 0 ? 1 << 3 : 0;
        ticks |= data.getVolume() > 0 ? 1 << 8 : 0;
        return ticks;
    }

    public void clearSubscription() {
        values.remove("subscribers");
    }

    public void dump(MessageLog messageLog) {
        messageLog.log(String.valueOf(contract()) + " " + values);
    }

    public int getAuxiliaryInt() {
        Object v = values.get("auxiliaryInt");
        return v instanceof Integer ? (Integer) v : 0;
    }

    public ErrorCodes getItem() {
        return contract();
    }

    public int getPrimaryInt() {
        Object v = values.get("primaryInt");
        return v instanceof Integer ? (Integer) v : 0;
    }

    public int getSecondaryInt() {
        Object v = values.get("secondaryInt");
        return v instanceof Integer ? (Integer) v : 0;
    }

    public boolean hasState() {
        return values.get("mode") != null;
    }

    public void resetDepthData() {
        values.remove("depth");
    }

    public void resetLastData() {
        if (contract() != null) {
            contract().marketData().setLast(Double.MAX_VALUE);
        }
    }

    public void resetTickData() {
        values.remove("ticks");
    }

    public void resetTopData() {
        if (contract() != null) {
            MarketData data = contract().marketData();
            data.setBid(Double.MAX_VALUE);
            data.setAsk(Double.MAX_VALUE);
        }
    }

    public void setAuxiliaryInt(int value) {
        values.put("auxiliaryInt", value);
    }

    public void setPrimaryInt(int value) {
        values.put("primaryInt", value);
    }

    public void setSecondaryInt(int value) {
        values.put("secondaryInt", value);
    }

    /** Asks for (or cancels) the contract's market data. */
    public void subscribe(boolean enabled, MarketDataType marketDataType, boolean delayed) {
        ErrorCodes c = contract();
        ClientApplication app = ClientApplication.getInstance();
        if (c == null || app == null) {
            return;
        }
        if (enabled && !c.isSubscribed()) {
            app.subscribe(new ErrorCodes[] { c });
        } else if (!enabled && c.isSubscribed()) {
            app.unsubscribe(new ErrorCodes[] { c });
        }
    }

    public void requestTorleRel(torlerel.TorleRelType type) {
        values.put("torleRel." + type, Boolean.TRUE);
    }

    public void setMode(RecordMode mode) {
        values.put("mode", mode);
    }
}
