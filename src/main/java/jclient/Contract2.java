package jclient;


import java.util.HashMap;
import java.util.Map;
import jfix.SecurityType;
import jmarketrules.MarketRules;

/**
 * A contract as the tape and the order tools pass it; it is also the record it was made from.
 */
public class Contract2 extends ClientRecord {
    public static final Contract2 EMPTY = new Contract2();
    public static final Contract2 EMPTY_CONTRACT = EMPTY;
    public static final Contract2 NOT_RECEIVED = new Contract2();
    private final Map<String, Object> values = new HashMap<>();
    private final java.util.List<ContractObserver> observers = new java.util.concurrent.CopyOnWriteArrayList<ContractObserver>();

    /** Attached while a view shows this contract. */
    public void addObserver(ContractObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(ContractObserver observer) {
        observers.remove(observer);
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    /** The contract of a loaded contract's data: its ids, symbol, exchange, name, size rules and underlying. */
    public static Contract2 of(ErrorCodes contract) {
        Contract2 c = new Contract2();
        c.refresh(contract);
        c.values.put("conid", contract.getContractId());
        c.values.put("conId", contract.getContractId());
        c.values.put("exchange", contract.getExchange());
        c.values.put("currency", contract.getCurrency());
        c.values.put("localSymbol", contract.getLocalSymbol());
        c.values.put("secType", contract.getSecurityType());
        c.values.put("displayName", contract.getDisplayName());
        c.values.put("underlying", contract.getUnderlying() != null ? contract.getUnderlying() : contract);
        if (contract.getMarketRules() != null) {
            c.values.put("marketRules", contract.getMarketRules());
        }
        c.values.put("permissions", contract.getEntitlements());
        return c;
    }

    public String getExchange() {
        return (String) values.get("exchange");
    }

    /** What the contract derives from: the underlying's record, or the contract's own for a contract of its own. */
    public ErrorCodes getUnderlying() {
        return (ErrorCodes) values.get("underlying");
    }

    public String getDisplayName() {
        return (String) values.get("displayName");
    }

    public int conid() {
        Object value = values.get("conid");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String currency() {
        return (String) values.get("currency");
    }

    public int getConId() {
        Object value = values.get("conId");
        return value instanceof Integer ? (Integer) value : 0;
    }

    private final feature.mt.shared.reuters.ArticleRequest articleRequest = new feature.mt.shared.reuters.ArticleRequest();

    /** The contract's news request, asked again when a news tick comes empty. */
    public feature.mt.shared.reuters.ArticleRequest getArticleRequest() {
        return articleRequest;
    }

    public int getConid() {
        Object value = values.get("conid");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getCurrency() {
        return (String) values.get("currency");
    }

    public String getLocalSymbol() {
        return (String) values.get("localSymbol");
    }

    public MarketRules getMarketRules() {
        return (MarketRules) values.get("marketRules");
    }

    public int getMultiplier() {
        Object value = values.get("multiplier");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public SecurityType getSecType() {
        return (SecurityType) values.get("secType");
    }

    public static boolean isEmpty(Contract2 contract2) {
        return contract2 == null || contract2 == EMPTY;
    }

    public boolean isInvalid() {
        Object value = values.get("invalid");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isNull(Contract2 contract2) {
        return contract2 == null || contract2 == EMPTY;
    }

    public int lotSize() {
        Object value = values.get("lotSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int multiplier() {
        Object value = values.get("multiplier");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** Takes the contract's id, symbol, currency, type, multiplier and lot size. */
    public void refresh(ErrorCodes errorCodes) {
        if (errorCodes == null || this == EMPTY || this == NOT_RECEIVED) {
            return;
        }
        copyFrom(errorCodes);
        values.put("conid", errorCodes.conid());
        values.put("conId", errorCodes.conid());
        values.put("symbol", errorCodes.getSymbol());
        values.put("localSymbol", errorCodes.getLocalSymbol());
        values.put("currency", errorCodes.getCurrency());
        values.put("secType", errorCodes.getSecType());
        values.put("multiplier", Math.max(1, errorCodes.getMultiplier()));
        values.put("lotSize", Math.max(1, errorCodes.getLotSize()));
        values.put("details", errorCodes);
    }

    /** The contract this one was made from; an empty one when none. */
    public ErrorCodes getDetails() {
        Object details = values.get("details");
        return details instanceof ErrorCodes ? (ErrorCodes) details : ErrorCodes.EMPTY;
    }

    public String symbol() {
        return (String) values.get("symbol");
    }

    /** A buy amount is rounded down to cents, so no more is spent than was worked out. */
    public AmountRounding buyRounding() {
        return AmountRounding.CENTS_DOWN;
    }

    /** A sell amount is rounded down to whole contracts. */
    public AmountRounding sellRounding() {
        return AmountRounding.WHOLE_DOWN;
    }

    /** The contract's definition is kept with it. */
    public Contract2 definition() {
        return this;
    }

    /** The kind of the contract is kept with it. */
    public Contract2 kind() {
        return this;
    }

    /** A restricted position can't be taken out of a rebalance. */
    public boolean isRestricted() {
        Object value = values.get("restricted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void setRestricted(boolean restricted) {
        values.put("restricted", restricted);
    }

    public SecurityType secType() {
        return (SecurityType) values.get("secType");
    }

    /** What the news window is opened for: the contract itself (its symbol names its news). */
    @SuppressWarnings("unchecked")
    public <R> R getNewsKey() {
        return (R) this;
    }

    public SecurityType getSecurityType() {
        return secType();
    }

    /** The market data the contract may show: the permissions of the contract it was made from. */
    public jclient.record.MarketDataEntitlements getPermissions() {
        Object value = values.get("permissions");
        return value instanceof jclient.record.MarketDataEntitlements ? (jclient.record.MarketDataEntitlements) value : new jclient.record.MarketDataEntitlements();
    }
}
