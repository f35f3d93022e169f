package jsecdef;

import jfix.SecurityType;

/**
 * The server's definition of one contract.
 */
public class SecurityDefinition {

    private int conid;
    private String fakeConid;
    private String symbol;
    private String underlying;
    private String currency;
    private String exchange;
    private String tradingClass;
    private SecurityType secType = SecurityType.NONE;
    private String subType;
    private String optionType;
    private String liquidity;
    private String category;
    private String subCategory;
    private String expiry;
    private double strike;
    private char right;
    private String multiplier;
    private boolean smartRouted;
    private String frontAccount;
    private String backAccount;
    private String description;

    public int getConid() {
        return conid;
    }

    public int getConId() {
        return conid;
    }

    public int conid() {
        return conid;
    }

    public void setConid(int conid) {
        this.conid = conid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFakeConid(String fakeConid) {
        this.fakeConid = fakeConid;
    }

    /** The key of the definition in caches: its conid, or the stand-in id of a made-up contract. */
    public String getKey() {
        return conid != 0 || fakeConid == null ? String.valueOf(conid) : fakeConid;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getUnderlying() {
        return underlying;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getTradingClass() {
        return tradingClass;
    }

    public void setTradingClass(String tradingClass) {
        this.tradingClass = tradingClass;
    }

    public SecurityType getSecType() {
        return secType;
    }

    public SecurityType getSecurityType() {
        return secType;
    }

    public void setSecType(SecurityType secType) {
        this.secType = secType;
    }

    public String getSubType() {
        return subType;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getLiquidity() {
        return liquidity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getExpiration() {
        return expiry;
    }

    /** Expiry month of a derivative, yyyyMM. */
    public String getContractMonth() {
        return expiry == null || expiry.length() < 6 ? expiry : expiry.substring(0, 6);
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

    public char getRight() {
        return right;
    }

    public void setRight(char right) {
        this.right = right;
    }

    public String getMultiplierText() {
        return multiplier;
    }

    public int getMultiplier() {
        if (multiplier == null || multiplier.trim().length() == 0) {
            return 1;
        }
        try {
            return (int) Double.parseDouble(multiplier.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public boolean isSmartRouted() {
        return smartRouted;
    }

    public void setSmartRouted(boolean smartRouted) {
        this.smartRouted = smartRouted;
    }

    public String getFrontAccount() {
        return frontAccount;
    }

    public String getBackAccount() {
        return backAccount;
    }

    /**
     * The definition's value for a column: the expiry (its contract month when generalised), the
     * strike as a Double, the right as a Character, or the text of the other columns.
     */
    public Object getRawValue(ColumnIdEnum column, boolean generalise) {
        ColumnIdEnum field = column.getField();
        if (field == ColumnIdEnum.EXPIRY) {
            return generalise ? getContractMonth() : expiry;
        }
        if (field == ColumnIdEnum.STRIKE) {
            return Double.valueOf(strike);
        }
        if (field == ColumnIdEnum.RIGHT) {
            return Character.valueOf(right);
        }
        if (field == ColumnIdEnum.SYMBOL) {
            return symbol;
        }
        if (field == ColumnIdEnum.OPTION_TYPE) {
            return optionType;
        }
        if (field == ColumnIdEnum.EXCHANGE) {
            return exchange;
        }
        if (field == ColumnIdEnum.MULTIPLIER) {
            return multiplier;
        }
        if (field == ColumnIdEnum.TRADING_CLASS) {
            return tradingClass;
        }
        return null;
    }

    /** The column's value as the tables show it; null when the definition has none. */
    public Object getValue(ColumnIdEnum column, boolean generalise) {
        Object raw = getRawValue(column, generalise);
        if (raw instanceof Double) {
            double d = ((Double) raw).doubleValue();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return raw == null ? null : raw.toString();
    }

    public String toString() {
        return symbol + " " + secType + " " + getKey();
    }

    private String primaryExchange;

    /** The contract's primary exchange (where it is listed), or null. */
    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }
}
