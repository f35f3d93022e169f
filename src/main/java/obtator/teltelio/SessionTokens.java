package obtator.teltelio;

import java.math.BigInteger;

/**
 * The session token the login got, if any, for the farm logons that follow.
 */
public class SessionTokens {
    private static volatile BigInteger sessionToken;

    public static BigInteger getSessionToken() {
        return sessionToken;
    }

    public static void setSessionToken(BigInteger token) {
        sessionToken = token;
    }

    /** Auth payloads go out as they are. */
    public static byte[] decode(byte[] bytes) {
        return bytes;
    }
}
