package obtator.teltelio;

/**
 * An auth message of a market data farm logon: the XYZ message and its #%#% packet.
 */
public class FarmMessage {
    private final AuthMessage message;

    public FarmMessage(AuthMessage message) {
        this.message = message;
    }

    public AuthMessage getMessage() {
        return message;
    }

    public void process(AuthSession session, AuthCallback callback, AuthContext context) throws Exception {
        if (message == null)
            throw new Exception("Unable to decode XYZ message");
        message.process(session, callback, context);
    }

    public byte[] toBytes() {
        return AuthenticationHandler.wrapPacket(message.encode());
    }
}
