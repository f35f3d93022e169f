package obtator.teltelio;

import java.math.BigInteger;

/**
 * Starts a farm authentication from the farm's start message.
 */
public abstract class AuthenticatorBase {

    /**
     * @param version the start message id (the auth protocol version)
     * @param session the farm's session mode
     */
    protected void startAuthentication(int version, int session, BigInteger sessionToken, AuthContext context, TokenType tokenType) {
        BigInteger token = sessionToken != null ? sessionToken : SessionTokens.getSessionToken();
        try {
            authenticateWithToken(version, session, 0, tokenType == TokenType.SOFT && token != null ? 1 : 0, token, context);
        } catch (Exception e) {
            onAuthError("Failed to start farm authentication", e);
        }
    }

    protected abstract void authenticateWithToken(int apSession, int apSessionMode, int oldAp, int oldSession, BigInteger sessionToken, AuthContext authParams);

    protected abstract void onAuthError(String errMessage, Exception e);
}
