package jclient;

import java.util.HashMap;
import java.util.Map;

public class Contract extends ClientRecord {
    public static final Contract EMPTY = new Contract();
    private final Map<String, Object> values = new HashMap<>();

    public void setDescriptor(String descriptor) {
        values.put("descriptor", descriptor);
    }

    public static boolean isEmpty(Contract contract) {
        return contract == null || contract == EMPTY;
    }
}
