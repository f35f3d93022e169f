/*
 * Message type 0x304 for session token authentication. It is encoded and decoded as three header
 * ints followed by step, token, challenge, sessionKey and result. At step 2, process answers with
 * a step 3 message for the session's user whose sessionKey field holds a SHA-1 response built from
 * the challenge and the session key. At step 4, it logs a pass. On failure, it reports an error
 * for permanent token types and clears the session key.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import obtator.jutils.Log;

/**
 * Session token authentication message; answers a challenge at step 2 and
 * handles the result at step 4.
 */
public class SessionTokenMessage extends AuthMessage {

    public static final int TYPE_ID = 0x304;

    /**
     * The error text that is reported when a permanent token type fails authentication.
     */
    public static final String READ_ONLY_FAILED_MESSAGE = "Failed read-only authentication";

    private int step = 0;
    private String token;
    private String challenge;
    /**
     * In an outgoing step 3 reply, this holds the hex SHA-1 response rather than the session key
     * itself.
     */
    private String sessionKey;
    private String result;

    public SessionTokenMessage() {
    }

    public SessionTokenMessage(int step, String token) {
        this.step = step;
        this.token = token;
    }

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void reset() {
        step = 0;
        token = null;
        challenge = null;
        sessionKey = null;
        result = null;
    }

    @Override
    public String getUserName() {
        return token;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public void decode(byte[] bytes) {
        // The header is read and dropped without a type check. Read exceptions are swallowed.
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);

        try {
            // header
            readInt(in);
            readInt(in);
            readInt(in);

            step = readInt(in);
            token = readString(in);
            challenge = readString(in);
            sessionKey = readString(in);
            result = readString(in);
        } catch (Exception e) {
        }
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(2000);

        try {
            // header
            writeInt(out, 1);
            // The header values are 1, TYPE_ID, 1, and the field order must match decode.
            writeInt(out, TYPE_ID);
            writeInt(out, 1);

            writeInt(out, step);
            writeString(out, token);
            writeString(out, challenge);
            writeString(out, sessionKey);
            writeString(out, result);
        } catch (Exception e) {
        }

        return out.toByteArray();
    }

    @Override
    public void process(AuthSession session, AuthCallback callback,
            AuthContext context) throws Exception {
        AuthMessage reply = null;

        if (step == 2) {
            // challenge response: SHA-1 over the challenge and the session key
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The challenge must be hex text, otherwise BigInteger throws out of process. Example:
            // "00ff" becomes 255, toByteArray gives {0x00, 0xFF} with a sign byte, and
            // stripLeadingZeros leaves {0xFF} for the digest.
            BigInteger biChallenge = new BigInteger(challenge, 16);
            digest.update(ByteUtils.stripLeadingZeros(biChallenge.toByteArray()));
            BigInteger biSessionKey = session.getSessionKey();
            // The session key is hashed after the challenge, with leading zero bytes stripped the
            // same way, so the input order is challenge bytes then key bytes.
            digest.update(ByteUtils.stripLeadingZeros(biSessionKey.toByteArray()));
            // The signum of 1 keeps the hash positive. toString(16) drops leading zero digits, so
            // the hex can be shorter than 40 characters.
            BigInteger hash = new BigInteger(1, digest.digest());

            SessionTokenMessage msg = new SessionTokenMessage(3, session.getUserName());
            msg.setSessionKey(hash.toString(16));

            reply = msg;
        } else if (step == 4) {
            // final result
            Log.info("Received Result");
            if ("PASSED".equals(result)) {
                Log.info("Passed session token authentication.");
            } else {
                // Any result other than PASSED, including null, is treated as a failure, but only
                // FAILED is logged.
                if ("FAILED".equals(result)) {
                    Log.info("Failed session token authentication.");
                }

                if (TokenType.isPermanent(session.getTokenType())) {
                    callback.reportError(READ_ONLY_FAILED_MESSAGE);
                }

                // The session key is cleared on every failed result, whatever the token type.
                session.setSessionKey(null);
            }
        } else {
            Log.warning("Received unknown msg id " + step);
        }

        // The reply is non-null only for the step 2 response.
        callback.send(reply);
    }
}
