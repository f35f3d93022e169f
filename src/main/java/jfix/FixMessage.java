package jfix;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A FIX message: tag=value fields separated by SOH, kept in arrival order (a repeated tag as often
 * as it came).
 */
public class FixMessage {

    public static final char SEPARATOR = '\u0001';

    private final Map<Integer, String> fields = new FieldMap();

    public FixMessage(String text) {
        parse(text == null ? "" : text);
    }

    public FixMessage(byte[] bytes) {
        this(bytes == null ? "" : new String(bytes, StandardCharsets.ISO_8859_1));
        // an auth packet ("#%#%", length, payload) is no tag message: it goes out as it came
        if (bytes != null && bytes.length >= 4 && bytes[0] == '#' && bytes[1] == '%' && bytes[2] == '#' && bytes[3] == '%') {
            raw = bytes.clone();
        }
    }

    private byte[] raw;

    private void parse(String text) {
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(SEPARATOR, start);
            if (end < 0) {
                end = text.length();
            }
            String field = text.substring(start, end);
            int eq = field.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(Integer.valueOf(field.substring(0, eq).trim()), field.substring(eq + 1));
                } catch (NumberFormatException e) {
                    // not a numeric tag: skipped
                }
            }
            start = end + 1;
        }
    }

    /** The fields in arrival order, tag to value. */
    public Map<Integer, String> getFields() {
        return fields;
    }

    public String getString(int tag) {
        return fields.get(Integer.valueOf(tag));
    }

    public int getInt(int tag) {
        String value = getString(tag);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String toText() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, String> e : fields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append(SEPARATOR);
        }
        return sb.toString();
    }

    public byte[] toBytes() {
        if (raw != null) {
            return raw.clone();
        }
        return toText().getBytes(StandardCharsets.ISO_8859_1);
    }

    public String toString() {
        return toText().replace(SEPARATOR, '|');
    }
}
