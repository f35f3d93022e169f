package feature.mt.shared;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Article data travels as Base64 text.
 */
public class Codec {

    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        try {
            return Base64.getDecoder().decode(data.trim());
        } catch (IllegalArgumentException e) {
            return data.getBytes(StandardCharsets.UTF_8);
        }
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.getEncoder().encodeToString(data);
    }
}
