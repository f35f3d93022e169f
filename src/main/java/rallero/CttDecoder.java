package rallero;

/**
 * Decodes a click-to-trade tick payload; it has the generic tick layout (see TorleRelDecoder).
 */
public final class CttDecoder {
    private CttDecoder() {
    }

    public static Settings2 decode(byte[] data, DecodeParams params) {
        return TorleRelDecoder.decode(data, params);
    }
}
