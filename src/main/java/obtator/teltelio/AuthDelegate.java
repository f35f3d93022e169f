package obtator.teltelio;

/**
 * An authenticator that may run the exchange for another connection (proxy mode).
 */
public interface AuthDelegate {
    boolean isAuthenticating();

    void onConnected();

    void sendTextTimed(String txt, int timeoutMillis);

    boolean isProxyMode();

    TokenType getTokenType();

    String getLogin();

    void sendMessage(String message);

    void sendBytes(byte[] bytes);

    void sendText(String txt);
}
