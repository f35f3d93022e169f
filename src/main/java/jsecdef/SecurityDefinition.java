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

    public String toString() {
        return symbol + " " + secType + " " + getKey();
    }
}
