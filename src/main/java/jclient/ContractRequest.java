package jclient;

import java.util.HashMap;
import java.util.Map;

public class ContractRequest {
    private final Map<String, Object> values = new HashMap<>();

    public void applyContract(ErrorCodes errorCodes) {
    }

    public int getConid() {
        Object value = values.get("conid");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getExchange() {
        return (String) values.get("exchange");
    }

    public boolean hasConid() {
        Object value = values.get("conid");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void setExchange(String text) {
        values.put("exchange", text);
    }
}
