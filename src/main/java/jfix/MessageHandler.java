package jfix;

/**
 * One received or sent message: its raw text, its parsed fields and any binary payload.
 */
public class MessageHandler {

    private final String rawText;
    private final byte[] payload;
    private final FixMessage fields;

    public MessageHandler(String text) {
        this(text, null);
    }

    public MessageHandler(String text, byte[] payload) {
        this.rawText = text == null ? "" : text;
        this.payload = payload;
        this.fields = new FixMessage(this.rawText);
    }

    public String getRawText() {
        return rawText;
    }

    public byte[] getPayload() {
        return payload;
    }

    public FixMessage getFields() {
        return fields;
    }

    public String getString(int tag) {
        return fields.getString(tag);
    }

    public int getInt(int tag) {
        return fields.getInt(tag);
    }

    public String toString() {
        return fields.toString();
    }
}
