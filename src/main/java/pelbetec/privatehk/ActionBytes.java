package pelbetec.privatehk;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/** Creates the bytes passed to a private hotkey action. */
public class ActionBytes {
    /**
     * Create the bytes to send to the action.
     * @param expirationDate written as the number of seconds since the epoch
     */
    public static byte[] buildPayload(
            final String account,
            final String underlyingSymbol, final int underlyingConid,
            final int underlyingPrice, final Date expirationDate,
            final String tradingClass) {

        // buffer to write bytes
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // for writing ints and strings to the stream
        DataOutputStream outStream = new DataOutputStream(bos);

        // Fields go out in a fixed order (account, symbol, conid, price, expiry, trading class),
        // so the reader must consume them in the same order.
        try {
            writeString(outStream, account);
            writeString(outStream, underlyingSymbol);
            outStream.writeInt(underlyingConid);
            outStream.writeInt(underlyingPrice);
            // number of seconds since the epoch
            outStream.writeInt((int) (expirationDate.getTime() / 1000L));
            writeString(outStream, tradingClass);
        } catch (IOException e) {
            // ignored, the bytes written so far are returned
        } finally {
            // Closing only flushes into the in-memory buffer; toByteArray below still sees every
            // byte written.
            try {
                outStream.close();
            } catch (IOException e) {
                // ignored
            }
        }

        // create the bytes
        byte[] byteArray = bos.toByteArray();
        // If a write failed part way, this holds only the bytes written before the failure.
        return byteArray;
    }

    /**
     * Write the passed String to the passed stream. Note that the string length
     * is written as an int, and then each single char as a byte. The number of
     * written bytes is a multiple of 4
     * @param out the stream to write the bytes
     * @param s the string to write
     */
    public static void writeString(final DataOutputStream out, final String s) {
        // Layout is a 4-byte big-endian length, one byte per char, then zero padding to a multiple
        // of 4. For example "ABCDE" becomes 4 + 5 + 3 = 12 bytes.
        try {
            // write the string length
            int len = s.length();
            // The length counts chars, not encoded bytes, and the padding is not included in it.
            out.writeInt(len);
            // write the string, and count number of actual written bytes
            for (int i = 0; i < len; i++) {
                // note we write only single bytes, i.e. character value is
                // written literally into a byte
                byte charCode = (byte) s.charAt(i);
                // Only the low 8 bits of each char survive, so chars above 255 are written as some
                // other byte.
                out.writeByte(charCode);
            }
            // write alignment bytes
            while (len % 4 != 0) {
                out.writeByte(0);
                len++;
            }
        } catch (IOException e) {
            // ignored
        }
    }
}
