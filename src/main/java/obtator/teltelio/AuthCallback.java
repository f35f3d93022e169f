package obtator.teltelio;

/**
 * Receives what an auth message decides: the reply to send, the end of the exchange, errors.
 * The farm logon only implements the four abstract methods; its replies reach onReply.
 */
public interface AuthCallback {

    void onReply(FarmMessage reply);

    void onUserAbort();

    void onIncorrectPassword();

    void onAuthenticationFailed(String errorMsg);

    /** Sends the reply; null means nothing to send but the step is done. */
    default void send(AuthMessage msg) {
        onReply(msg == null ? null : new FarmMessage(msg));
    }

    /** The server refused the login. */
    default void finish() {
        onIncorrectPassword();
    }

    default void cancel() {
        onUserAbort();
    }

    default void dismiss() {
        onUserAbort();
    }

    default void reportError(String error) {
        onAuthenticationFailed(error);
    }

    default void respond(AuthMessage response) {
        send(response);
    }
}
