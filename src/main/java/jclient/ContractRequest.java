package jclient;

import java.util.HashMap;
import java.util.Map;
import jfix.SecurityType;

public class ContractRequest {
    private final Map<String, Object> values = new HashMap<>();

    public ContractRequest() {
    }

    public ContractRequest(String symbol, String exchange, SecurityType secType, int conid) {
        values.put("symbol", symbol);
        values.put("exchange", exchange);
        values.put("secType", secType);
        if (conid != 0) {
            values.put("conid", Integer.valueOf(conid));
        }
    }

    public ContractRequest(ContractRequest other) {
        values.putAll(other.values);
    }

    /**
     * Takes the contract's id, symbol and type; a limit price of the request is checked against
     * the contract's market rules.
     */
    public void applyContract(ErrorCodes errorCodes) throws trader.common.PriceException {
        if (errorCodes.getConid() != 0) {
            values.put("conid", Integer.valueOf(errorCodes.getConid()));
        }
        if (errorCodes.getSymbol() != null) {
            values.put("symbol", errorCodes.getSymbol());
        }
        if (errorCodes.getSecType() != null) {
            values.put("secType", errorCodes.getSecType());
        }
        double price = getPrice();
        if (price != Double.MAX_VALUE && errorCodes.getMarketRules() != null) {
            errorCodes.getMarketRules().validateForContract(price, errorCodes, null);
        }
    }

    public String getSymbol() {
        return (String) values.get("symbol");
    }

    public void setSymbol(String symbol) {
        values.put("symbol", symbol);
    }

    /** The order's limit price; Double.MAX_VALUE when it has none. */
    public double getPrice() {
        Object value = values.get("price");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public void setPrice(double price) {
        values.put("price", Double.valueOf(price));
    }

    public String toString() {
        return getSymbol() + " " + getSecType() + " " + getExchange() + (hasConid() ? " conid " + getConid() : "");
    }

    public int getConid() {
        Object value = values.get("conid");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getExchange() {
        return (String) values.get("exchange");
    }

    public SecurityType getSecType() {
        return (SecurityType) values.get("secType");
    }

    public boolean hasConid() {
        return values.get("conid") != null;
    }

    public void setExchange(String text) {
        values.put("exchange", text);
    }

    /** The id of the destination the request is for; 0 when none. */
    public int getId() {
        Object value = values.get("id");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setId(int id) {
        values.put("id", Integer.valueOf(id));
    }
}
