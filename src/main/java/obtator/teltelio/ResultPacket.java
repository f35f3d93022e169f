package obtator.teltelio;

/**
 * Result of the older login: class id, then 1 for success.
 */
class ResultPacket {
    private boolean success;

    boolean parse(int length, byte[] buf, int offset) {
        if (length < offset + 8)
            return false;
        byte[] v = new byte[4];
        System.arraycopy(buf, offset + 4, v, 0, 4);
        success = AuthMessage.bytesToInt(v) == 1;
        return true;
    }

    boolean isSuccess() {
        return success;
    }
}
