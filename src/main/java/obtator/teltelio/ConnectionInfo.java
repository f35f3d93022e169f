package obtator.teltelio;

import java.util.Date;

/**
 * The connection an authentication runs on, as the auth code sees it.
 */
public interface ConnectionInfo {
    void disconnect();

    boolean isConnected();

    void setTimeout(int timeout);

    void resetState();

    void beginAuth();

    boolean isAuthenticating();

    void onError(String error);

    void sendTextTimed(String txt, int timeoutMillis);

    void flushPending();

    void postAuthenticate();

    void onBadUsername();

    void onBadPassword();

    void onLockoutNotice();

    void sendRequest(AuthRequest cmd);

    void sendRequest(AuthRequest cmd, String data, Date inTs, AuthContext ctx, boolean inCache);

    default void showError(String error) {
        onError(error);
    }

    default void onAuthenticationFailed() {
        onBadPassword();
    }

    default void setRemainingSeconds(int seconds) {
    }

    default String getDisplayName() {
        return toString();
    }
}
