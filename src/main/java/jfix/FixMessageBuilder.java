package jfix;

import java.util.Map;

/**
 * Builds the body of a tag message: type (35) first, then the sequence number (34), then the
 * other fields in order.
 */
public class FixMessageBuilder {
    private final Map<Integer, String> fields = new FieldMap();

    public FixMessageBuilder(FixMessage message) {
        fields.putAll(message.getFields());
    }

    public FixMessageBuilder(Map<Integer, String> fields) {
        this.fields.putAll(fields);
    }

    /** Drops the session fields a received message carried, so it can be sent again. */
    public FixMessageBuilder prepare() {
        fields.remove(8);
        fields.remove(9);
        fields.remove(34);
        fields.remove(10);
        return this;
    }

    public FixMessageBuilder set(int tag, String value) {
        fields.put(tag, value);
        return this;
    }

    /** The body; a sequence number of 0 or less is left out. */
    public String encode(int seqNum) {
        StringBuilder b = new StringBuilder();
        String type = fields.get(35);
        if (type != null)
            b.append("35=").append(type).append(FixProtocol.SEPARATOR);
        if (seqNum > 0)
            b.append("34=").append(seqNum).append(FixProtocol.SEPARATOR);
        for (Map.Entry<Integer, String> e : fields.entrySet()) {
            if (e.getKey() == 35 || (e.getKey() == 34 && seqNum > 0))
                continue;
            b.append(e.getKey()).append('=').append(e.getValue()).append(FixProtocol.SEPARATOR);
        }
        return b.toString();
    }
}
