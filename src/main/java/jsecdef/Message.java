package jsecdef;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message of the security definition service: its type and its fields by tag.
 */
public class Message {
    private final String type;
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    public Message(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void set(String tag, String value) {
        fields.put(tag, value);
    }

    public String get(String tag) {
        return fields.get(tag);
    }
}
