package jclient;


import java.util.HashMap;
import java.util.Map;
import jccp.MarketDataType;

public class MarketDataRecord extends MarketDataRecords implements RecordElement {
    private final Map<String, Object> values = new HashMap<>();

    public ErrorCodes getErrorCodes() {
        return (ErrorCodes) values.get("errorCodes");
    }

    public boolean hasDataType(MarketDataType marketDataType) {
        return false;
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

    public void update() {
    }

    private final Map<Integer, torlerel.FutureCoefficients> futureCoefficients = new java.util.concurrent.ConcurrentHashMap<>();

    /** The index's future premium coefficients, by future model id. */
    public Map<Integer, torlerel.FutureCoefficients> getFutureCoefficients() {
        return futureCoefficients;
    }

    public void fireChanged() {
        fireUpdate();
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
}
