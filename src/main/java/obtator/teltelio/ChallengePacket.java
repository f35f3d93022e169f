package obtator.teltelio;

/**
 * Challenge of the older login: class id, 16 challenge bytes, session id.
 */
class ChallengePacket {
    private final byte[] challenge = new byte[16];
    private int sessionId;

    boolean parse(int length, byte[] buf, int offset) {
        if (length < offset + 4 + 16 + 4)
            return false;
        System.arraycopy(buf, offset + 4, challenge, 0, 16);
        byte[] id = new byte[4];
        System.arraycopy(buf, offset + 20, id, 0, 4);
        sessionId = AuthMessage.bytesToInt(id);
        return true;
    }

    byte[] getChallenge() {
        return challenge;
    }

    int getSessionId() {
        return sessionId;
    }
}
