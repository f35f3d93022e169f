/*
 * Message type 0x306 that carries a token authentication result. It is encoded and decoded as
 * three header ints followed by step, token, securityCode and result. process acts only on step 2:
 * it logs a pass, or reports either the server's securityCode text or a generic message through
 * the callback. It always sends a null reply.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import obtator.jutils.Log;

/**
 * Token result message, handled at step 2.
 */
public class ResultMessage extends AuthMessage {

    public static final int TYPE_ID = 0x306;
    private int step = 0;
    private String token;
    /**
     * On a non-passed result, a non-empty value here is sent to reportError as the error text.
     */
    private String securityCode;
    private String result;

    public ResultMessage() {
    }

    public ResultMessage(int step, String token) {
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

    public String getSecurityCode() {
        return securityCode;
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public void decode(byte[] bytes) {
        // The header is discarded unchecked. A read exception is swallowed, leaving later fields
        // as they were.
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);

        try {
            // header
            readInt(in);
            readInt(in);
            readInt(in);

            step = readInt(in);
            token = readString(in);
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
            // The header values are 1, TYPE_ID, 1, and the fields follow in the same order that
            // decode reads them.
            writeInt(out, TYPE_ID);
            writeInt(out, 1);

            writeInt(out, step);
            writeString(out, token);
            writeString(out, securityCode);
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
            // final result
            Log.info("Received Result");
            // Example: result "FAILED" with securityCode "expired" reports "expired", while result
            // "FAILED" with an empty code reports "incorrect security code". A result that is
            // neither PASSED nor FAILED, with no code, reports nothing.
            if ("PASSED".equals(result)) {
                Log.info("Passed token authentication.");
            } else if (getSecurityCode() != null && getSecurityCode().length() > 0) {
                callback.reportError(getSecurityCode());
            } else if ("FAILED".equals(result)) {
                Log.info("Failed token authentication.");
                callback.reportError("incorrect security code");
            }
        } else {
            Log.warning("Received unknown msg id " + step);
        }

        // The reply is always null.
        callback.send(reply);
    }

}
