/*
 * Adapts a JTSAuthConnection to the ConnectionInfo and AuthDelegate interfaces and tracks where a
 * login attempt stands. Most calls go to the connection's authenticator, looked up again on every
 * call through JTSAuthConnection.getAuthenticator. When that authenticator is itself an
 * AuthDelegate reporting proxy mode, session-level calls (connected, text, messages, bytes, token,
 * login) are forwarded to it. Outside proxy mode, timed text goes straight to the connection,
 * token and login return defaults, and message or byte sends only log a warning. The local state
 * moves from INIT (resetState) to AUTH (beginAuth) to DONE on success, error, bad credentials or
 * lockout.
 */
package obtator.jconnection;

import java.util.Date;

import obtator.teltelio.AuthContext;
import obtator.teltelio.AuthDelegate;
import obtator.teltelio.AuthRequest;
import obtator.teltelio.ConnectionInfo;
import obtator.teltelio.TokenType;
import obtator.jclient.login.LoginConstants;
import obtator.ji18n.Translator;
import obtator.jutils.ApplyFiltersTask;
import obtator.jutils.ErrorLog;

class AuthClientHandler implements ConnectionInfo, AuthDelegate {
    final JTSAuthConnection connection;
    /**
     * Starts as DONE, so isAuthenticating reports false until resetState or beginAuth runs.
     */
    private JTSAuthConnection.AuthClientState authState;

    private AuthClientHandler(JTSAuthConnection connection) {
        this.connection = connection;
        authState = JTSAuthConnection.AuthClientState.DONE;
    }

    @Override
    public void disconnect() {
        // A failed disconnect is logged and swallowed so that reconnect is still re-enabled on the
        // authenticator below.
        try {
            connection.disconnect(DisconnectReason.DISCONNECT_BY_DESIGN);
        } catch (Exception e) {
            ErrorLog.logException(e);
        }
        JTSAuthConnection.getAuthenticator(connection).setReconnectEnabled(true);
    }

    @Override
    public boolean isConnected() {
        return JTSAuthConnection.getAuthenticator(connection).isConnected();
    }

    @Override
    public void setTimeout(int timeout) {
        JTSAuthConnection.getAuthenticator(connection).setTimeout(timeout);
    }

    @Override
    public void resetState() {
        authState = JTSAuthConnection.AuthClientState.INIT;
    }

    @Override
    public void beginAuth() {
        authState = JTSAuthConnection.AuthClientState.AUTH;
    }

    @Override
    public boolean isAuthenticating() {
        // In proxy mode the local state must still be INIT and the proxy must report it is
        // authenticating; a local AUTH state counts only outside proxy mode.
        if (isProxyMode())
            return authState == JTSAuthConnection.AuthClientState.INIT
                    && ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).isAuthenticating();
        return authState == JTSAuthConnection.AuthClientState.AUTH;
    }

    @Override
    public void onConnected() {
        if (isProxyMode())
            ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).onConnected();
    }

    @Override
    public void onError(String error) {
        connection.showError(error);
        // Any reported error ends the attempt, so isAuthenticating turns false.
        authState = JTSAuthConnection.AuthClientState.DONE;
    }

    @Override
    public void sendTextTimed(final String txt, final int timeoutMillis) {
        if (isProxyMode())
            ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).sendTextTimed(txt, timeoutMillis);
        else
            connection.sendTextTimed(txt, timeoutMillis);
    }

    @Override
    public void flushPending() {
        connection.reload();
    }

    @Override
    public void postAuthenticate() {
        authState = JTSAuthConnection.AuthClientState.DONE;
        // The state is set to DONE before the task starts, so isAuthenticating is already false
        // while the DisconnectTask for this handler runs under the "PostAuthenticate" name.
        new ApplyFiltersTask(new DisconnectTask(this), "PostAuthenticate").start();
    }

    @Override
    public void onBadUsername() {
        // Demo connections get fixed English text; other connections get the translated message.
        if (JTSAuthConnection.isDemo(connection))
            connection.showError("The demo system is not currently available. Please try again later.");
        else
            connection.showError(Translator.translate("BadUsername"));
        authState = JTSAuthConnection.AuthClientState.DONE;
    }

    @Override
    public void onBadPassword() {
        if (JTSAuthConnection.isDemo(connection))
            connection.showError("The password entered is invalid.");
        else
            connection.showError(Translator.translate("BadUsername"));
        authState = JTSAuthConnection.AuthClientState.DONE;
    }

    @Override
    public void onLockoutNotice() {
        connection.onLockout();
        authState = JTSAuthConnection.AuthClientState.DONE;
    }

    @Override
    public void sendRequest(AuthRequest cmd) {
        JTSAuthConnection.getAuthenticator(connection).sendRequest(cmd);
    }

    @Override
    public void sendRequest(AuthRequest cmd, String data, Date inTs, AuthContext ctx, boolean inCache) {
        JTSAuthConnection.getAuthenticator(connection).sendRequest(cmd, data, inTs, ctx, inCache);
    }

    @Override
    public boolean isProxyMode() {
        // The instanceof test guards the cast, so an authenticator that is not an AuthDelegate
        // always means non-proxy mode.
        return JTSAuthConnection.getAuthenticator(connection) instanceof AuthDelegate
                && ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).isProxyMode();
    }

    @Override
    public TokenType getTokenType() {
        if (isProxyMode())
            return ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).getTokenType();
        else {
            // Without a proxy there is no token, so PWD is returned as a fallback after the
            // warning.
            ErrorLog.warn("Incorrect authentication mode, no token");
            return TokenType.PWD;
        }
    }

    @Override
    public String getLogin() {
        if (isProxyMode())
            return ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).getLogin();
        else {
            // Outside proxy mode every caller gets the same default login.
            return LoginConstants.DEFAULT_LOGIN;
        }
    }

    @Override
    public void sendMessage(String message) {
        if (isProxyMode())
            ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).sendMessage(message);
        else
            ErrorLog.warn("Incorrect authentication mode:" + message);
    }

    @Override
    public void sendBytes(byte[] bytes) {
        if (isProxyMode())
            ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).sendBytes(bytes);
        else
            ErrorLog.warn("Incorrect authentication mode:" + bytes);
    }

    @Override
    public void sendText(String txt) {
        // Unlike the other forwarding methods, this checks only the type and not proxy mode; when
        // the authenticator is not an AuthDelegate the text is silently dropped.
        if (JTSAuthConnection.getAuthenticator(connection) instanceof AuthDelegate)
            ((AuthDelegate) JTSAuthConnection.getAuthenticator(connection)).sendText(txt);
    }

    public String describe() {
        // For example, a proxy connection reads "proxy for " followed by the connection
        // description.
        return (isProxyMode() ? "proxy for " : "")
                + connection.getConnectionDescription();
    }
}
