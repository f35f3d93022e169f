/*
 * Message type 0x308 in a token authentication exchange. It is encoded and decoded as three header
 * ints followed by step, token, challenge, securityCode and result. In process, step 2 pauses the
 * context and queues a ChallengeTask on the event thread. Step 4 logs a pass or reports an error,
 * and step 5 handles an error from the server by clearing the session key.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.swing.SwingUtilities;

import obtator.jutils.Log;

/**
 * Token authentication message handling the challenge, result and error steps.
 */
public class TokenAuthMessage extends AuthMessage {

    public static final int TYPE_ID = 0x308;
    private int step = 0;
    private String token;
    private String challenge;
    private String securityCode;
    private String result;

    public TokenAuthMessage() {
    }

    public TokenAuthMessage(int step, String token) {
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
        securityCode = null;
        result = null;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    @Override
    public void decode(byte[] bytes) {
        // The header is discarded unchecked. If a read throws, the exception is swallowed, and
        // later fields keep their previous values.
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);

        try {
            // header
            readInt(in);
            readInt(in);
            readInt(in);

            step = readInt(in);
            token = readString(in);
            challenge = readString(in);
            securityCode = readString(in);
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
            // The header values are 1, TYPE_ID, 1, and the field order below must match decode.
            writeInt(out, TYPE_ID);
            writeInt(out, 1);

            writeInt(out, step);
            writeString(out, token);
            writeString(out, challenge);
            writeString(out, securityCode);
            writeString(out, result);
        } catch (Exception e) {
        }

        return out.toByteArray();
    }

    @Override
    public void process(AuthSession session, AuthCallback callback,
            final AuthContext context) throws Exception {
        AuthMessage reply = null;

        if (step == 2) {
            // challenge
            Log.info("Received CHALLENGE");
            // The context is paused before the ChallengeTask is handed to the event thread, which
            // runs it later.
            context.pause();
            SwingUtilities.invokeLater(new ChallengeTask(this, callback, context));
        } else if (step == 4) {
            // final result
            Log.info("Received Result");
            // PASSED wins. Otherwise a non-empty securityCode is reported as the error text. The
            // generic message, and the clearing of the session key, happen only for FAILED with no
            // code.
            if ("PASSED".equals(result)) {
                Log.info("Passed token authentication.");
            } else if (securityCode != null && securityCode.length() > 0) {
                callback.reportError(securityCode);
            } else if ("FAILED".equals(result)) {
                Log.info("Failed token authentication.");
                callback.reportError("incorrect security code");
                session.setSessionKey(null);
            }
        } else if (step == 5) {
            // error
            Log.info("Received ERROR");
            // Only EXPIRED gets its own log line. The session key is cleared for any step 5
            // result.
            if ("EXPIRED".equals(result)) {
                Log.info("Token expired.");
            }
            session.setSessionKey(null);
        } else {
            Log.warning("Received unknown msg id " + step);
        }

        // No reply is built here, so send always receives null.
        callback.send(reply);
    }

    /**
     * Package-level static accessors for the decoded challenge and token, which have no instance
     * getters.
     */
    static String getChallenge(TokenAuthMessage message) {
        return message.challenge;
    }

    static String getToken(TokenAuthMessage message) {
        return message.token;
    }
}
