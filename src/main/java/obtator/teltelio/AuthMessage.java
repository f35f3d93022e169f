/*
 * Base of the binary login messages. Every message starts with a 12-byte header of three
 * big-endian ints (1, the type id, 1), then the fields a subclass writes in serialize and reads
 * back in parse, in the same order. encode and decode only forward to serialize and parse. process
 * is where a received message acts on the AuthSession and answers through the AuthCallback. The
 * static helpers encode ints, longs, and length-prefixed ASCII strings and byte arrays padded to
 * 4-byte boundaries.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AuthMessage {
	protected static final String fieldSeparator = "|";

	/**
	 * The same separator as a regular expression, where a bare | would mean alternation.
	 */
	protected static final String escapedSeparator = "\\|";

	protected static final String protocolVersion = "0001";

	public static final String failedResult = "FAILED";

	public static final String passedResult = "PASSED";

	int messageId;
	
	/**
	 * Shared by all messages: when set, writeString and writeBytes send empty fields and the
	 * readers skip no padding.
	 */
	public static boolean suppressed;

	private static final int defaultType = 0;

	protected AuthMessage() {
	}

	public int getTypeId() {
		return defaultType;
	}

	public void reset() {
	}

	public String getText() {
		return null;
	}

	public void setText(String text) {
	}

	public String toString() {
		return encodeHeader();
	}

	public String getUserName() {
		return null;
	}

	public String describe() {
		return encodeHeader();
	}

	/** Reads the fields; messages that define decode instead of parse are read the same way. */
	public void decode(byte[] buf) {
		parse(buf);
	}

	/** Writes the fields; messages that define encode instead of serialize are written the same way. */
	public byte[] encode() {
		return serialize();
	}

	public abstract void process(AuthSession authsession,
			AuthCallback authcallback, AuthContext authcontext) throws Exception;

	/**
	 * Reads only the header, keeping the type id in messageId; any exception is swallowed.
	 * Subclasses that override this read and drop the same three ints before their own fields.
	 */
	public void parse(byte[] buf) {
		ByteArrayInputStream stream = new ByteArrayInputStream(buf);

		try {
			readInt(stream);
			messageId = readInt(stream);
			readInt(stream);
		} catch (Exception e) {
		}
	}

	/**
	 * Writes only the 12-byte header with getTypeId() in the middle, so a subclass that overrides
	 * just getTypeId still gets its own id.
	 */
	public byte[] serialize() {
		System.out.println("toByteArray: " + defaultType);
		ByteArrayOutputStream stream = new ByteArrayOutputStream(8000);

		try {
			writeInt(stream, 1);
			writeInt(stream, getTypeId());
			writeInt(stream, 1);
		} catch (Exception e) {
		}
		return stream.toByteArray();
	}

	/**
	 * The bytes are decoded as they are; past the end of a ByteArrayInputStream nothing is copied,
	 * so the missing bytes stay zero.
	 */
	public static int readInt(InputStream stream) throws Exception {
		byte buf[] = new byte[4];
		stream.read(buf, 0, 4);
		return bytesToInt(buf);
	}

	public static void writeInt(OutputStream stream, int value)
			throws Exception {
		byte buf[] = intToBytes(value);
		stream.write(buf);
	}

	public static long readLong(InputStream stream) throws Exception {
		byte buf[] = new byte[8];
		stream.read(buf, 0, 8);
		return bytesToLong(buf);
	}

	public static void writeLong(OutputStream stream, long value)
			throws Exception {
		byte buf[] = longToBytes(value);
		stream.write(buf);
	}

	public static String readString(InputStream stream) throws Exception {
		byte buf[] = null;
		byte lengthBuf[] = new byte[4];
		stream.read(lengthBuf, 0, 4);
		int length = bytesToInt(lengthBuf);
		buf = readFully(stream, length);
		String s = new String(buf, "US-ASCII");
		// Padding rounds the field up to a multiple of 4: a length of 5 leaves remainder 1, so 3
		// bytes are skipped and the field takes 4 + 5 + 3 = 12 bytes.
		int remainder = length % 4;

		// skip padding up to the next 4-byte boundary
		if (!AuthMessage.suppressed && remainder > 0)
			stream.read(lengthBuf, 0, 4 - remainder);

		return s;
	}

	public static void writeString(OutputStream stream, String s)
			throws Exception {
		// A null string goes out as length 0 with no data and no padding, 4 bytes in all.
		if (AuthMessage.suppressed || s == null)
			s = "";

		byte buf[] = s.getBytes("US-ASCII");
		stream.write(intToBytes(buf.length));
		stream.write(buf);

		int remainder = buf.length % 4;

		if (remainder <= 0)
			return;
		byte padding[] = new byte[4];
		padding[0] = 0;
		padding[1] = 0;
		padding[2] = 0;
		padding[3] = 0;
		stream.write(padding, 0, 4 - remainder);
	}

	public static byte[] readBytes(InputStream stream) throws Exception {
		byte buf[] = null;
		byte lengthBuf[] = new byte[4];
		stream.read(lengthBuf, 0, 4);
		int length = bytesToInt(lengthBuf);
		buf = readFully(stream, length);

		int remainder = length % 4;

		if (!AuthMessage.suppressed && remainder > 0)
			stream.read(lengthBuf, 0, 4 - remainder);
		return buf;
	}

	/**
	 * Loops because one read may return fewer bytes than asked; a length of 10000 uses an
	 * 8192-byte chunk and at least two reads. Reaching end of stream early throws instead of
	 * returning a short array.
	 */
	private static byte[] readFully(InputStream stream, int length)
			throws Exception {
		if (length < 0)
			throw new Exception("Invalid field length: " + length);

		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte chunk[] = new byte[chunkSize];
		int remaining = length;

		while (remaining > 0) {
			int n = stream.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0)
				throw new Exception("Field length " + length
						+ " exceeds available data");
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	public static void writeBytes(OutputStream stream, byte buf[])
			throws Exception {
		if (AuthMessage.suppressed || buf == null)
			buf = new byte[0];

		stream.write(intToBytes(buf.length));
		stream.write(buf);

		int remainder = buf.length % 4;

		if (remainder <= 0)
			return;
		byte padding[] = new byte[4];
		padding[0] = 0;
		padding[1] = 0;
		padding[2] = 0;
		padding[3] = 0;
		stream.write(padding, 0, 4 - remainder);
	}

	/**
	 * Big-endian: 770 becomes 00 00 03 02.
	 */
	public static byte[] intToBytes(int val) {
		byte buf[] = new byte[4];
		buf[0] = (byte) (0xff & (val >> 24));
		buf[1] = (byte) (0xff & (val >> 16));
		buf[2] = (byte) (0xff & (val >> 8));
		buf[3] = (byte) (0xff & val);
		return buf;
	}

	public static int bytesToInt(byte buf[]) {
		// Masking with 0xff stops sign extension: without it, byte 0x80 would widen to -128 and
		// set all the high bits.
		return (buf[0] & 0xff) << 24 | (buf[1] & 0xff) << 16
				| (buf[2] & 0xff) << 8 | buf[3] & 0xff;
	}

	public static byte[] longToBytes(long val) {
		byte buf[] = new byte[8];
		buf[0] = (byte) (int) (0xff & (val >> 56));
		buf[1] = (byte) (int) (0xff & (val >> 48));
		buf[2] = (byte) (int) (0xff & (val >> 40));
		buf[3] = (byte) (int) (0xff & (val >> 32));
		buf[4] = (byte) (int) (0xff & (val >> 24));
		buf[5] = (byte) (int) (0xff & (val >> 16));
		buf[6] = (byte) (int) (0xff & (val >> 8));
		buf[7] = (byte) (int) (0xff & val);
		return buf;
	}

	public static long bytesToLong(byte buf[]) {
		// Each byte is widened to long before shifting, because an int shift by 56 only shifts by
		// 56 mod 32 = 24.
		return (long) (buf[0] & 0xff) << 56 | (long) (buf[1] & 0xff) << 48
				| (long) (buf[2] & 0xff) << 40 | (long) (buf[3] & 0xff) << 32
				| (long) (buf[4] & 0xff) << 24 | (long) (buf[5] & 0xff) << 16
				| (long) (buf[6] & 0xff) << 8 | buf[7] & 0xffL;
	}

	/**
	 * Always the version and one separator, "0001|"; toString and describe return only this.
	 */
	public String encodeHeader() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("0001");
		buffer.append("|");
		return buffer.toString();
	}
}
