package obtator.jconnection;

/**
 * Why the server connection was lost.
 */
public class ConnectionError {
    private final DisconnectReason reason;
    private final String text;

    public ConnectionError(DisconnectReason reason, String text) {
        this.reason = reason;
        this.text = text;
    }

    public DisconnectReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text != null ? text : String.valueOf(reason);
    }
}
