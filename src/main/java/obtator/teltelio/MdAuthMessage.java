package obtator.teltelio;

/**
 * Result of a farm's older login; carries a session token when the farm gives one.
 */
public class MdAuthMessage {
    private byte[] token;

    public boolean parse(int length, byte[] buf, int offset) {
        if (length <= offset)
            return false;
        token = new byte[length - offset];
        System.arraycopy(buf, offset, token, 0, token.length);
        return true;
    }

    public boolean hasToken() {
        return token != null && token.length > 0;
    }
}
