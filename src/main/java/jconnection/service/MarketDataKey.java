package jconnection.service;

import java.util.Objects;

import jfix.SecurityType;

/**
 * What a market data entry is kept under: the contract's exchange, expiry, symbol, type and right,
 * the kind of data and the currency (a null part matches any).
 */
public class MarketDataKey {

    private final String exchange;
    private final String expiry;
    private final String symbol;
    private final SecurityType secType;
    private final String right;
    private final DataType dataType;
    private final String currency;

    private MarketDataKey(String exchange, String expiry, String symbol, SecurityType secType, String right, DataType dataType, String currency) {
        this.exchange = exchange;
        this.expiry = expiry;
        this.symbol = symbol;
        this.secType = secType;
        this.right = right;
        this.dataType = dataType;
        this.currency = currency;
    }

    public static MarketDataKey create(String exchange, String expiry, String symbol, SecurityType secType, String right, DataType dataType, String currency) {
        return new MarketDataKey(exchange, expiry, symbol, secType, right, dataType, currency);
    }

    public DataType getDataType() {
        return dataType;
    }

    /** True when every part this key has equals the other's (a null or empty part matches any). */
    public boolean matches(String exchange, String expiry, String symbol, SecurityType secType, String right, String currency) {
        return part(this.exchange, exchange) && part(this.expiry, expiry) && part(this.symbol, symbol)
                && (this.secType == null || this.secType == secType) && part(this.right, right) && part(this.currency, currency);
    }

    private static boolean part(String mine, String theirs) {
        return mine == null || mine.length() == 0 || mine.equals(theirs);
    }

    public boolean equals(Object o) {
        if (!(o instanceof MarketDataKey)) {
            return false;
        }
        MarketDataKey k = (MarketDataKey) o;
        return Objects.equals(exchange, k.exchange) && Objects.equals(expiry, k.expiry) && Objects.equals(symbol, k.symbol)
                && secType == k.secType && Objects.equals(right, k.right) && dataType == k.dataType && Objects.equals(currency, k.currency);
    }

    public int hashCode() {
        return Objects.hash(exchange, expiry, symbol, secType, right, dataType, currency);
    }
}
