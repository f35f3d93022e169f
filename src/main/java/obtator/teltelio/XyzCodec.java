/*
 * Decodes codec messages into one of eight reusable AuthMessage instances, picked by a receiver id
 * in the header. The static helpers read and write big-endian ints and length-prefixed fields
 * padded to 4-byte boundaries; the message classes build on them. On reading, the padding bytes
 * are skipped; on writing, zero bytes are added.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import obtator.jutils.ErrorLog;

public class XyzCodec
{

    /**
     * One instance is kept per receiver id, so decode returns the same object for the same id each
     * time. That object is reset and refilled, overwriting any message still held from an earlier
     * call.
     */
    public XyzCodec()
    {
        handler770 = new ConfigMessage();
        handler771 = new FinishMessage();
        handler777 = new AuthMessage2();
        handler773 = new TokenAuthMessage2();
        handler774 = new ResultMessage();
        handler775 = new ChallengeMessage();
        handler772 = new SessionTokenMessage();
        handler776 = new TokenAuthMessage();
    }

    /**
     * The header is three ints, and the second one is the receiver id. The full array, header
     * included, goes to the handler's own decode. An unknown id, or an exception during decoding,
     * gives null.
     */
    public AuthMessage decode(byte abyte0[])
    {
        AuthMessage authmessage = null;
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        try
        {
            readInt(bytearrayinputstream);
            int i1 = readInt(bytearrayinputstream);
            readInt(bytearrayinputstream);
            // The receiver id is logged before dispatch, so ids with no handler still appear in
            // the log.
            ErrorLog.log((new StringBuilder("Receiver: ")).append(i1).toString());
            if(!AuthMessage.suppressed)
            {
                switch(i1)
                {
                case 770:
                    handler770.reset();
                    handler770.decode(abyte0);
                    break;

                case 771:
                    handler771.reset();
                    handler771.decode(abyte0);
                    return handler771;

                case 772:
                    handler772.reset();
                    handler772.decode(abyte0);
                    return handler772;

                case 773:
                    handler773.reset();
                    handler773.decode(abyte0);
                    return handler773;

                case 774:
                    handler774.reset();
                    handler774.decode(abyte0);
                    return handler774;

                case 775:
                    handler775.reset();
                    handler775.decode(abyte0);
                    return handler775;

                case 776:
                    handler776.reset();
                    handler776.decode(abyte0);
                    return handler776;

                case 777:
                    handler777.reset();
                    handler777.decode(abyte0);
                    return handler777;

                default:
                    return authmessage;
                }
            }
            // For id 770 the handler is returned only after its decode completes. An exception
            // inside it leaves the result null.
            authmessage = handler770;
        }
        catch(Exception exception)
        {
            ErrorLog.error(exception);
        }
        return authmessage;
    }

    public static int readInt(InputStream inputstream)
        throws Exception
    {
        byte abyte0[] = new byte[4];
        inputstream.read(abyte0, 0, 4);
        // The four bytes are combined big-endian by bytesToInt.
        int i1 = bytesToInt(abyte0);
        return i1;
    }

    public static void writeInt(OutputStream outputstream, int i1)
        throws Exception
    {
        byte abyte0[] = intToBytes(i1);
        outputstream.write(abyte0);
    }

    // Length-prefixed ASCII string, padded to a multiple of 4 bytes.
    public static String readString(InputStream inputstream)
        throws Exception
    {
        byte abyte0[] = new byte[4];
        inputstream.read(abyte0, 0, 4);
        int i1 = bytesToInt(abyte0);
        byte abyte1[] = new byte[i1];
        inputstream.read(abyte1, 0, i1);
        String s = new String(abyte1, "US-ASCII");
        // Padding example: a length of 5 gives 5 % 4 = 1, so 3 bytes are skipped. The field then
        // spans 4 + 5 + 3 = 12 bytes.
        int j1 = i1 % 4;
        if(!AuthMessage.suppressed && j1 > 0)
            inputstream.read(abyte0, 0, 4 - j1);
        return s;
    }

    public static void writeString(OutputStream outputstream, String s)
        throws Exception
    {
        boolean flag = AuthMessage.suppressed;
        String s1 = s;
        if(!flag)
        {
            if(s1 == null)
                s = "";
            s1 = s;
        }
        byte abyte0[] = s1.getBytes("US-ASCII");
        byte abyte1[] = intToBytes(abyte0.length);
        outputstream.write(abyte1);
        outputstream.write(abyte0);
        // Padding example: "abcdef" is 6 bytes, so 2 zero bytes follow. A length that is a
        // multiple of 4, including an empty string, adds none.
        int i1 = abyte0.length % 4;
        int j1 = i1;
        if(!flag)
        {
            if(j1 <= 0)
                return;
            j1 = 4;
        }
        byte abyte2[] = new byte[j1];
        abyte2[0] = 0;
        abyte2[1] = 0;
        abyte2[2] = 0;
        abyte2[3] = 0;
        // Only 4 - i1 of the four zero bytes are written.
        outputstream.write(abyte2, 0, 4 - i1);
    }

    // Length-prefixed byte block, padded to a multiple of 4 bytes.
    public static byte[] readBytes(InputStream inputstream)
        throws Exception
    {
        byte abyte0[] = new byte[4];
        inputstream.read(abyte0, 0, 4);
        int i1 = bytesToInt(abyte0);
        byte abyte1[] = new byte[i1];
        inputstream.read(abyte1, 0, i1);
        // Same padding rule as readString: a 6-byte block skips 2 bytes after the data.
        int j1 = i1 % 4;
        if(!AuthMessage.suppressed && j1 > 0)
            inputstream.read(abyte0, 0, 4 - j1);
        return abyte1;
    }

    public static void writeBytes(OutputStream outputstream, byte abyte0[])
        throws Exception
    {
        boolean flag = AuthMessage.suppressed;
        byte abyte1[] = abyte0;
        if(!flag)
        {
            if(abyte1 == null)
                abyte0 = new byte[0];
            abyte1 = abyte0;
        }
        byte abyte2[] = abyte1;
        byte abyte3[] = intToBytes(abyte2.length);
        outputstream.write(abyte3);
        outputstream.write(abyte2);
        int i1 = abyte2.length % 4;
        int j1 = i1;
        if(!flag)
        {
            if(j1 <= 0)
                return;
            j1 = 4;
        }
        byte abyte4[] = new byte[j1];
        abyte4[0] = 0;
        abyte4[1] = 0;
        abyte4[2] = 0;
        abyte4[3] = 0;
        outputstream.write(abyte4, 0, 4 - i1);
    }

    /**
     * Big-endian order: 770 becomes the bytes 00 00 03 02.
     */
    public static byte[] intToBytes(int i1)
    {
        byte abyte0[] = new byte[4];
        abyte0[0] = (byte)(0xff & i1 >> 24);
        abyte0[1] = (byte)(0xff & i1 >> 16);
        abyte0[2] = (byte)(0xff & i1 >> 8);
        abyte0[3] = (byte)(i1 & 0xff);
        return abyte0;
    }

    public static int bytesToInt(byte abyte0[])
    {
        // Masking each byte with 0xff stops sign extension, so FF FF FF FF gives -1 and not a
        // larger negative sum.
        int i1 = ((abyte0[0] & 0xff) << 24) + ((abyte0[1] & 0xff) << 16) + ((abyte0[2] & 0xff) << 8) + (abyte0[3] & 0xff);
        return i1;
    }

    /**
     * Returns the fourth big-endian int, bytes 12 to 15. It gives -1 only if reading throws.
     */
    public static int peekReceiver(byte abyte0[])
    {
        int i1 = -1;
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        try
        {
            readInt(bytearrayinputstream);
            readInt(bytearrayinputstream);
            readInt(bytearrayinputstream);
            i1 = readInt(bytearrayinputstream);
        }
        catch(Exception exception)
        {
            ErrorLog.error(exception);
        }
        return i1;
    }

    /**
     * Handlers 770 to 777 are each created once in the constructor and then reused by every
     * decode.
     */
    private ConfigMessage handler770;
    private FinishMessage handler771;
    private AuthMessage2 handler777;
    private TokenAuthMessage2 handler773;
    private ResultMessage handler774;
    private ChallengeMessage handler775;
    private SessionTokenMessage handler772;
    private TokenAuthMessage handler776;
}
