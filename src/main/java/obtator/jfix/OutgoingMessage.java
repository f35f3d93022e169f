package obtator.jfix;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message the client sends: its FIX type (tag 35) and fields, in the order they were set.
 */
public class OutgoingMessage {

    public static final char SEPARATOR = '\u0001';

    private final String type;
    private final Map<Integer, String> fields = new LinkedHashMap<Integer, String>();

    public OutgoingMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public OutgoingMessage set(int tag, String value) {
        if (value == null) fields.remove(Integer.valueOf(tag));
        else fields.put(Integer.valueOf(tag), value);
        return this;
    }

    public String get(int tag) {
        return fields.get(Integer.valueOf(tag));
    }

    /**
     * The message as FIX text: 35=type first, then the fields.
     */
    public String toFix() {
        StringBuilder sb = new StringBuilder("35=").append(type).append(SEPARATOR);
        for (Map.Entry<Integer, String> e : fields.entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue()).append(SEPARATOR);
        return sb.toString();
    }

    public String toString() {
        return toFix().replace(SEPARATOR, '|');
    }
}
