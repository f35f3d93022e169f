package jclient;

import java.util.HashMap;
import java.util.Map;

public class Contract {
    public static final Contract EMPTY = new Contract();
    private final Map<String, Object> values = new HashMap<>();

    public int getId() {
        Object value = values.get("id");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getPosition() {
        Object value = values.get("position");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public boolean isCombo() {
        Object value = values.get("combo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The name the contract is shown under, e.g. in a window's title. */
    public String getDescriptor() {
        return (String) values.get("descriptor");
    }

    public void setDescriptor(String descriptor) {
        values.put("descriptor", descriptor);
    }

    public static boolean isEmpty(Contract contract) {
        return contract == null || contract == EMPTY;
    }
}
