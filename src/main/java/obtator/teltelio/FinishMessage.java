/*
 * Message type 0x303 that ends an authentication exchange. It is encoded and decoded as three
 * header ints followed by step, token and result. When process receives step 3, it marks the
 * session finished and records whether the result was PASSED. Any other step is logged as unknown.
 * The callback is always sent a null reply.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import obtator.jutils.Log;

/**
 * Authentication finish message, handled at step 3.
 */
public class FinishMessage extends AuthMessage {

    public static final int TYPE_ID = 0x303;
    /**
     * Only the value 3 is acted on in process.
     */
    private int step = 0;
    private String token;
    private String result;

    public FinishMessage() {
    }

    public FinishMessage(int step, String token) {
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
        result = null;
    }

    @Override
    public String getUserName() {
        return token;
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public void decode(byte[] bytes) {
        // The header is read and discarded without checking the type. Any read exception is
        // swallowed, so a short buffer leaves later fields unchanged.
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);

        try {
            // header
            readInt(in);
            readInt(in);
            readInt(in);

            step = readInt(in);
            token = readString(in);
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
            writeString(out, result);
        } catch (Exception e) {
        }

        return out.toByteArray();
    }

    @Override
    public void process(AuthSession session, AuthCallback callback,
            AuthContext jroContext) throws Exception {
        AuthMessage reply = null;

        if (step == 3) {
            // finish
            Log.info("Received Finish");
            Log.info("Finished authentication.");
            reply = null;
            // The session is marked finished before the outcome is set. Any result other than
            // exactly "PASSED", including null, sets passed to false.
            session.setFinished(true);
            if ("PASSED".equals(result)) {
                session.setPassed(true);
            } else {
                session.setPassed(false);
            }
        } else {
            Log.warning("Received unknown msg id " + step);
        }

        // The reply is null on every path.
        callback.send(reply);
    }

}
