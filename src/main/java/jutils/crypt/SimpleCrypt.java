package jutils.crypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Scrambles a short text with a key (XOR) and turns it into printable text (Base64), so the
 * credentials handed to a restarted process are not plain on its command line.
 */
public class SimpleCrypt {

    /** XOR with the key; applying it twice gives the text back. */
    public static String transform(String text, byte[] key) {
        if (text == null)
            return null;
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length; i++)
            c[i] = (char) (c[i] ^ (key[i % key.length] & 0xff));
        return new String(c);
    }

    public static String encode(String text) {
        return text == null ? null : Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String text) {
        return text == null ? null : new String(Base64.getUrlDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
