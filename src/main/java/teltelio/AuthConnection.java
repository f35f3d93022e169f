package teltelio;

import obtator.jclient.login.LoginClient;
import obtator.teltelio.AuthContext;
import obtator.teltelio.TokenType;

/**
 * The logon and authentication of one market data farm connection.
 */
public interface AuthConnection {
    void sendLogon(long value);

    void onData(int clen, byte[] chunk, String classId);

    void handleAuthAnswer(AuthMessage msg);

    LoginClient getClient();

    AuthContext getAuthParams();

    TokenType getTokenType();

    void writeFixMessage(byte[] payloadBytes) throws java.io.IOException;

    void writeRaw(byte[] payloadBytes) throws java.io.IOException;

    void onAuthenticationCompleted();

    void onIncorrectPassword();

    void onAuthenticationFailed(String message);
}
