package obtator.teltelio;

/**
 * Decodes a farm's auth packet (without its #%#% header) into a FarmMessage.
 */
public class MessageParser {
    private final XyzCodec codec = new XyzCodec();

    public FarmMessage parse(byte[] bytes) {
        return new FarmMessage(codec.decode(bytes));
    }
}
