/*
 * Message type 0x307 in a token challenge exchange. It is written and read as three header ints
 * followed by step, token, challenge, securityCode and result, in that order. In process, step 2
 * pauses the context and schedules a ResultTask on the event thread, while step 4 logs a pass or
 * reports an error through the callback. Separately, it wraps a ChallengePacket that parses the
 * older challenge layout.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.swing.SwingUtilities;

import obtator.jutils.Log;

/**
 * Token challenge message handling the challenge and result steps.
 */
public class ChallengeMessage extends AuthMessage {

    public static final int TYPE_ID = 0x307;
    /**
     * Chooses the branch in process: 2 handles a challenge, 4 a final result, and any other value
     * is logged as unknown.
     */
    private int step = 0;
    private String token;
    private String challenge;
    private String securityCode;
    private String result;

    public ChallengeMessage() {
    }

    public ChallengeMessage(int step, String token) {
        this.step = step;
        this.token = token;
    }

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void reset() {
        // Puts the message back to the state the no-argument constructor leaves.
        step = 0;
        token = null;
        challenge = null;
        securityCode = null;
        result = null;
    }

    @Override
    public String getUserName() {
        return token;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public void decode(byte[] bytes) {
        // The three header ints are read and discarded, and the type id is not checked. If a read
        // throws, the exception is swallowed, so fields read before the failure keep their new
        // values and the rest keep their old ones.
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
            writeInt(out, TYPE_ID);
            writeInt(out, 1);

            writeInt(out, step);
            writeString(out, token);
            writeString(out, challenge);
            writeString(out, securityCode);
            writeString(out, result);
        } catch (Exception e) {
        }

        // Returns whatever bytes were written before any exception.
        return out.toByteArray();
    }

    @Override
    public void process(AuthSession session, AuthCallback callback,
            final AuthContext context) throws Exception {
        AuthMessage reply = null;

        if (step == 2) {
            // challenge message
            Log.info("Received CHALLENGE");
            // The context is paused before the ResultTask is handed to the event thread, which
            // runs it later.
            context.pause();
            SwingUtilities.invokeLater(new ResultTask(this, session, callback, context));
        } else if (step == 4) {
            // final result
            Log.info("Received Result");
            // PASSED is checked first. Otherwise a non-empty securityCode is reported as the error
            // text, so result FAILED with securityCode "locked" reports "locked". Only with no
            // code does FAILED give the generic message. Any other result with no code reports
            // nothing.
            if ("PASSED".equals(result)) {
                Log.info("Passed token authentication.");
            } else if (securityCode != null && securityCode.length() > 0) {
                callback.reportError(securityCode);
            } else if ("FAILED".equals(result)) {
                Log.info("Failed token authentication.");
                callback.reportError("incorrect security code");
            }
        } else {
            Log.warning("Received unknown msg id " + step);
        }

        // reply stays null on every path, so send always receives null from this method.
        callback.send(reply);
    }

    /**
     * Holds the state of the older challenge format, which is filled by parse and read by the two
     * getters below.
     */
    private final ChallengePacket packet = new ChallengePacket();

    /** Reads the older farm challenge (class id, 16 challenge bytes, challenge id). */
    public boolean parse(int length, byte[] buf, int offset) {
        return packet.parse(length, buf, offset);
    }

    public byte[] getChallenge() {
        return packet.getChallenge();
    }

    public int getChallengeId() {
        // The challenge id is the session id that the packet parsed.
        return packet.getSessionId();
    }

    /**
     * A package-level static accessor for the decoded challenge string, which has no instance
     * getter.
     */
    static String getChallenge(ChallengeMessage message) {
        return message.challenge;
    }
}
