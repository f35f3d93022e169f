package jclient;

/**
 * What a message processor is told about the message it handles: the connection's name and when
 * it came.
 */
public class MessageContext {
    private final String source;
    private final long time;

    public MessageContext(String source, long time) {
        this.source = source;
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }
}
