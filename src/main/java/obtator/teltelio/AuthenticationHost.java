package obtator.teltelio;

import obtator.jclient.login.LoginCredentials;

/**
 * The connection that owns an AuthenticationHandler: it sends the auth packets and learns the end.
 */
public interface AuthenticationHost {
    ConnectionInfo getConnectionInfo();

    LoginCredentials getCredentials();

    TokenType getAuthOptions();

    AuthContext getEnvironment();

    void send(byte[] packet) throws Exception;

    void onAuthenticationCompleted();
}
