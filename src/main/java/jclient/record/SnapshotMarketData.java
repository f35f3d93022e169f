package jclient.record;


/**
 * Fields of a market data snapshot that readers and setters address by name.
 */
public enum SnapshotMarketData {
    ASK_SIZE,
    BID_SIZE,
    FROZEN_ASK_ELIGIBLE,
    FROZEN_ASK_EXCHANGE,
    FROZEN_ASK_PRICE,
    FROZEN_ASK_SIZE,
    FROZEN_ASK_YIELD,
    FROZEN_BID_ELIGIBLE,
    FROZEN_BID_EXCHANGE,
    FROZEN_BID_PRICE,
    FROZEN_BID_SIZE,
    FROZEN_BID_YIELD,
    FROZEN_CLOSE_PRICE,
    FROZEN_HIGHEST_PRICE_FOR_THE_DAY,
    FROZEN_HIGH_PRICE,
    FROZEN_LAST_ATTRIBUTES,
    FROZEN_LAST_FX_PRICE,
    FROZEN_LAST_PRICE,
    FROZEN_LAST_SIZE,
    FROZEN_LAST_TIMESTAMP,
    FROZEN_LAST_YIELD,
    FROZEN_LOWEST_PRICE_FOR_THE_DAY,
    FROZEN_LOW_PRICE,
    FROZEN_MARKET_PRICE,
    FROZEN_OPEN_PRICE,
    FROZEN_PRICE_CHANGE,
    FROZEN_PRICE_CHANGE_SINCE_OPEN,
    FROZEN_PRICE_GAP,
    FROZEN_VOLUME,
    FROZEN_VOLUME_FX,
    MONETARY_MARKET_PRICE,
    NATIVE_LAST_PRICE,
    NATIVE_LAST_TIMESTAMP,
    NATIVE_MARKET_PRICE;

    public void value(jclient.QuoteRecord record, double value) {
        record.putSnapshot(this, value);
    }

    public void value(jclient.QuoteRecord record, int value) {
        record.putSnapshot(this, value);
    }

    /** The field as a double, Double.MAX_VALUE while there is none. */
    public double doubleValue(jclient.QuoteRecord record) {
        Number n = record.getSnapshot(this);
        return n == null ? Double.MAX_VALUE : n.doubleValue();
    }

    /** The field as an int, Integer.MAX_VALUE while there is none. */
    public int intValue(jclient.QuoteRecord record) {
        Number n = record.getSnapshot(this);
        return n == null ? Integer.MAX_VALUE : n.intValue();
    }

    /** The field as text, null while there is none. */
    public String displayValue(jclient.QuoteRecord record) {
        Number n = record.getSnapshot(this);
        if (n == null) {
            return null;
        }
        return n instanceof Integer ? n.toString() : jclient.DoubleFormatter.format(n.doubleValue());
    }

    /** The tooltip of the field: its name and value. */
    public String tooltipValue(jclient.QuoteRecord record) {
        String v = displayValue(record);
        return v == null ? null : name() + ": " + v;
    }
}
