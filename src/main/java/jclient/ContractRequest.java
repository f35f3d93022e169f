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

    public void applyContract(ErrorCodes errorCodes) {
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
}
