package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.swing.SwingUtilities;

/**
 * Image token message (type 773): step 2 carries an image the user answers; step 3 the answer.
 */
public class TokenAuthMessage2 extends AuthMessage {
    public static final int TYPE_ID = 773;
    private int step;
    private String userName;
    private byte[] data;
    private String errorText;
    private ModalWindow window;

    public TokenAuthMessage2() {
    }

    public TokenAuthMessage2(int step, String userName) {
        this.step = step;
        this.userName = userName;
    }

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void reset() {
        step = 0;
        userName = null;
        data = null;
        errorText = null;
    }

    public byte[] getData() {
        return data;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    @Override
    public void parse(byte[] buf) {
        ByteArrayInputStream in = new ByteArrayInputStream(buf);
        try {
            readInt(in);
            readInt(in);
            readInt(in);
            step = readInt(in);
            userName = readString(in);
            data = readBytes(in);
            errorText = readString(in);
        } catch (Exception e) {
        }
    }

    @Override
    public byte[] serialize() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeInt(out, 1);
            writeInt(out, TYPE_ID);
            writeInt(out, 1);
            writeInt(out, step);
            writeString(out, userName);
            writeBytes(out, data);
            writeString(out, errorText);
        } catch (Exception e) {
        }
        return out.toByteArray();
    }

    @Override
    public void process(AuthSession session, AuthCallback callback, AuthContext context) throws Exception {
        if (step == 2) {
            context.pause();
            SwingUtilities.invokeLater(new AuthResponseTask(this, session, callback, context));
            return;
        }
        if (step == 4) {
            if (PASSED_RESULT.equals(errorText)) {
                session.setAuthenticated(true);
                session.setFinished(true);
                callback.send(null);
            } else {
                callback.reportError(errorText);
            }
            return;
        }
        callback.send(null);
    }

    private static final String PASSED_RESULT = "PASSED";

    static ModalWindow windowOf(TokenAuthMessage2 message) {
        return message.window;
    }

    static void setWindow(TokenAuthMessage2 message, ModalWindow window) {
        message.window = window;
    }
}
