package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * A contract as the tape and the chart renderers name it; the client's contracts (ErrorCodes) are
 * contracts too.
 */
public class Contract extends jfix.Instrument {
    public static final Contract EMPTY = new Contract();
    private final Map<String, Object> values = new HashMap<>();

    public int getId() {
        Object value = values.get("id");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean isCombo() {
        Object value = values.get("combo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void setDescriptor(String descriptor) {
        values.put("descriptor", descriptor);
    }

    public static boolean isEmpty(Contract contract) {
        if (contract instanceof ErrorCodes) {
            return ErrorCodes.isEmpty((ErrorCodes) contract);
        }
        return contract == null || contract == EMPTY;
    }
}
