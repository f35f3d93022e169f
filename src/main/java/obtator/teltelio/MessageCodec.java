package obtator.teltelio;

/**
 * A farm auth packet of the older login: class id, then the payload.
 */
public class MessageCodec {
    private final int classId;
    private final byte[] payload;

    public MessageCodec(int classId, byte[] payload) {
        this.classId = classId;
        this.payload = payload;
    }

    public byte[] encode() {
        return new AuthPacket(classId, payload).toBytes();
    }

    public static int readInt(byte[] bytes) {
        return AuthMessage.bytesToInt(bytes);
    }
}
