package jclient;

import java.util.HashMap;
import java.util.Map;
import javax.swing.JDialog;

public class ContractSelector {
    private final Map<String, Object> values = new HashMap<>();

    private final Object listener;

    public ContractSelector(Object listener) {
        this.listener = listener;
    }

    public boolean isAmbiguous() {
        Object value = values.get("ambiguous");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean resolve() {
        Object value = values.get("resolve");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void setSymbol(String text) {
        values.put("symbol", text);
    }

    public void show(JDialog jDialog, int value, int value2) {
    }
}
