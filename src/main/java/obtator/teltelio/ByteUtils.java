package obtator.teltelio;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import obtator.jutils.DebugFlags;
import obtator.jutils.Log;

/**
 * Utilities for byte arrays and big integers.
 */
public class ByteUtils {

    /**
     * Shared SecureRandom; the field is public and can be reassigned.
     */
    public static Random RANDOM = new SecureRandom();

    /**
     * Strips the leading zero bytes of an array of at least two bytes whose
     * first byte is zero; any other array is returned unchanged.
     *
     * @param bytes big-number byte array
     * @return the array without its leading zero bytes
     */
    public static byte[] stripLeadingZeros(byte[] bytes) {
        if (bytes.length < 2 || bytes[0] != 0x00) {
            return bytes;
        }

        int end = bytes.length;
        int start = 1;

        // Start at index 1 since index 0 is known to be zero. For {0,0,5} the result is {5}. An
        // all-zero array yields an empty array.
        while (start < end && bytes[start] == 0x00) {
            ++start;
        }

        byte[] newBytes = new byte[end - start];
        System.arraycopy(bytes, start, newBytes, 0, end - start);
        return newBytes;
    }

    /**
     * Returns null instead of throwing when the string is not a number in the radix; a blank
     * errMsg is replaced with one naming the input.
     */
    public static BigInteger parseBigInteger(String s, int radix, String errMsg) {
        BigInteger value = null;

        try {
            value = new BigInteger(s, radix);
        } catch (Exception e) {
            if (DebugFlags.isEmpty(errMsg)) {
                errMsg = "Failed to decode BigInteger String:" + s;
            }
            Log.warning(errMsg);
        }

        return value;
    }

    /**
     * XORs every byte of the target with the given byte.
     *
     * @param target the bytes to transform
     * @param word the byte to XOR with
     * @return a new array with the transformed bytes
     */
    public static byte[] xorBytes(byte[] target, byte word) {
        byte[] bytes = new byte[target.length];

        // XOR is its own inverse, so applying the same byte twice gives back the input.
        for (int i = 0; i < target.length; ++i) {
            bytes[i] = (byte) (target[i] ^ word);
        }

        return bytes;
    }

}
