// Stand-in for the broker's server: not part of the client. Codec of the password (SRP) auth message.
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The binary auth message of type 777 (obtator.teltelio.AuthMessage2): three big-endian ints 1,
 * 777, 1, then the int step and ten strings, each a 4-byte length, US-ASCII bytes and zero padding
 * to a multiple of 4. Steps: 1 user, 2 modulus/generator/nonce, 3 client public, 4 salt/server
 * public, 5 client proof, 6 server proof/result.
 */
public class XyzMessage {
	public static final int PASSWORD_TYPE = 777;

	public int type;
	public int step;
	public String userName;
	public String modulus;
	public String generator;
	public String clientNonce;
	public String salt;
	public String clientPublic;
	public String serverPublic;
	public String clientProof;
	public String serverProof;
	public String authResult;

	public XyzMessage(int step, String userName) {
		this.type = PASSWORD_TYPE;
		this.step = step;
		this.userName = userName;
	}

	private XyzMessage() {
	}

	/**
	 * The type id, the second header int of an auth payload.
	 */
	public static int peekType(byte[] payload) throws IOException {
		InputStream in = new ByteArrayInputStream(payload);
		readInt(in);
		return readInt(in);
	}

	public static XyzMessage parse(byte[] payload) throws IOException {
		InputStream in = new ByteArrayInputStream(payload);
		XyzMessage msg = new XyzMessage();
		readInt(in);
		msg.type = readInt(in);
		readInt(in);
		msg.step = readInt(in);
		msg.userName = readString(in);
		msg.modulus = readString(in);
		msg.generator = readString(in);
		msg.clientNonce = readString(in);
		msg.salt = readString(in);
		msg.clientPublic = readString(in);
		msg.serverPublic = readString(in);
		msg.clientProof = readString(in);
		msg.serverProof = readString(in);
		msg.authResult = readString(in);
		return msg;
	}

	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(512);
		writeInt(out, 1);
		writeInt(out, type);
		writeInt(out, 1);
		writeInt(out, step);
		writeString(out, userName);
		writeString(out, modulus);
		writeString(out, generator);
		writeString(out, clientNonce);
		writeString(out, salt);
		writeString(out, clientPublic);
		writeString(out, serverPublic);
		writeString(out, clientProof);
		writeString(out, serverProof);
		writeString(out, authResult);
		return out.toByteArray();
	}

	public static int readInt(InputStream in) throws IOException {
		byte[] buf = readFully(in, 4);
		return ((buf[0] & 0xff) << 24) | ((buf[1] & 0xff) << 16) | ((buf[2] & 0xff) << 8) | (buf[3] & 0xff);
	}

	public static void writeInt(OutputStream out, int value) throws IOException {
		out.write(intToBytes(value));
	}

	public static String readString(InputStream in) throws IOException {
		int len = readInt(in);
		if (len < 0 || len > 1 << 16)
			throw new IOException("bad string length " + len);
		String s = new String(readFully(in, len), "US-ASCII");
		if (len % 4 > 0)
			readFully(in, 4 - len % 4);
		return s;
	}

	/**
	 * A null string goes out as an empty one.
	 */
	public static void writeString(OutputStream out, String s) throws IOException {
		byte[] buf = (s == null ? "" : s).getBytes("US-ASCII");
		writeInt(out, buf.length);
		out.write(buf);
		if (buf.length % 4 > 0)
			out.write(new byte[4 - buf.length % 4]);
	}

	public static byte[] intToBytes(int value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	private static byte[] readFully(InputStream in, int len) throws IOException {
		byte[] buf = new byte[len];
		int pos = 0;
		while (pos < len) {
			int n = in.read(buf, pos, len - pos);
			if (n < 0)
				throw new EOFException();
			pos += n;
		}
		return buf;
	}

	@Override
	public String toString() {
		return "xyz " + type + " step " + step + " user " + userName;
	}
}
