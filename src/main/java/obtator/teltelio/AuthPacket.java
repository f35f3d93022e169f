package obtator.teltelio;

/**
 * A packet of the older challenge login: class id, then the payload.
 */
public class AuthPacket {
    private final int classId;
    private final byte[] payload;

    public AuthPacket(int classId, byte[] payload) {
        this.classId = classId;
        this.payload = payload;
    }

    public byte[] toBytes() {
        byte[] out = new byte[4 + payload.length];
        System.arraycopy(encodeInt(classId), 0, out, 0, 4);
        System.arraycopy(payload, 0, out, 4, payload.length);
        return out;
    }

    public static byte[] encodeInt(int value) {
        return AuthMessage.intToBytes(value);
    }

    public static int decodeInt(byte[] bytes) {
        return AuthMessage.bytesToInt(bytes);
    }
}
