package jclient;

import jfix.OptionRight;
import jfix.SecurityType;

/**
 * The contract of an outside program's market data request: conid, symbol, type, expiry, strike,
 * right, multiplier, exchange, primary exchange, currency and local symbol. A combo's data is built
 * from it, the symbol of a combo request naming its underlying.
 */
public class ContractDescriptor implements ComboRequest {
    private int conid;
    private String symbol;
    private SecurityType secType = SecurityType.NONE;
    private String expiry;
    private double strike;
    private OptionRight right = OptionRight.NONE;
    private String multiplier;
    private String exchange;
    private String primaryExchange;
    private String currency;
    private String localSymbol;

    public ContractDescriptor() {
    }

    public ContractDescriptor(ContractDescriptor other) {
        conid = other.conid;
        symbol = other.symbol;
        secType = other.secType;
        expiry = other.expiry;
        strike = other.strike;
        right = other.right;
        multiplier = other.multiplier;
        exchange = other.exchange;
        primaryExchange = other.primaryExchange;
        currency = other.currency;
        localSymbol = other.localSymbol;
    }

    public boolean hasConid() {
        return conid > 0;
    }

    public int getConid() {
        return conid;
    }

    public void setConid(int conid) {
        this.conid = conid;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getUnderlyingSymbol() {
        return symbol;
    }

    public SecurityType getSecType() {
        return secType;
    }

    public void setSecType(SecurityType secType) {
        this.secType = secType;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public double getStrike() {
        return strike;
    }

    public void setStrike(double strike) {
        this.strike = strike;
    }

    public OptionRight getRight() {
        return right;
    }

    public void setRight(OptionRight right) {
        this.right = right;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLocalSymbol() {
        return localSymbol;
    }

    public void setLocalSymbol(String localSymbol) {
        this.localSymbol = localSymbol;
    }

    public String toString() {
        return symbol + " " + secType + " " + exchange + (hasConid() ? " " + conid : "");
    }
}
