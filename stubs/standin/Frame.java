// Stand-in for the broker's server: not part of the client. Reads and writes the two frames of the wire.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One frame of the wire. Two kinds share a socket and are told apart by their first bytes:
 * <ul>
 * <li>a tag message: "8=1" SOH "9=NNNN" SOH, then NNNN body bytes ("35=X" SOH ...), as
 * teltelio.FarmAuthConnection.writeFixMessage builds it (no trailer);</li>
 * <li>an auth packet: "#%#%", a 4-byte big-endian payload length, then the payload, as
 * obtator.teltelio.AuthenticationHandler.wrapPacket builds it.</li>
 * </ul>
 */
public class Frame {
	public static final char SOH = '\u0001';
	public static final byte[] AUTH_MARK = { 35, 37, 35, 37 };
	private static final int LENGTH_DIGITS = 4;

	private final boolean auth;
	private final byte[] data;

	public Frame(boolean auth, byte[] data) {
		this.auth = auth;
		this.data = data;
	}

	/** true for an auth packet, false for a tag message */
	public boolean isAuth() {
		return auth;
	}

	/** the auth payload, or the tag message body after "9=NNNN" SOH */
	public byte[] getData() {
		return data;
	}

	/**
	 * Reads the next frame; null at the end of the stream.
	 */
	public static Frame read(DataInputStream in) throws IOException {
		int first = in.read();
		if (first < 0)
			return null;
		byte[] head = new byte[4];
		head[0] = (byte) first;
		in.readFully(head, 1, 3);
		if (head[0] == AUTH_MARK[0] && head[1] == AUTH_MARK[1] && head[2] == AUTH_MARK[2] && head[3] == AUTH_MARK[3]) {
			int len = in.readInt();
			if (len < 0 || len > 1 << 20)
				throw new IOException("bad auth packet length " + len);
			byte[] payload = new byte[len];
			in.readFully(payload);
			return new Frame(true, payload);
		}
		// "8=1" SOH: the begin field ends at its separator
		if (head[0] != '8' || head[1] != '=')
			throw new IOException("unknown frame start " + head[0] + "," + head[1]);
		int b = head[3];
		while (b != SOH)
			b = readByte(in);
		if (readByte(in) != '9' || readByte(in) != '=')
			throw new IOException("missing body length field");
		int len = 0;
		for (b = readByte(in); b != SOH; b = readByte(in)) {
			if (b < '0' || b > '9')
				throw new IOException("bad body length digit " + b);
			len = len * 10 + (b - '0');
		}
		byte[] body = new byte[len];
		in.readFully(body);
		return new Frame(false, body);
	}

	private static int readByte(DataInputStream in) throws IOException {
		int b = in.read();
		if (b < 0)
			throw new EOFException();
		return b;
	}

	public static void writeAuth(OutputStream out, byte[] payload) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream(8 + payload.length);
		buf.write(AUTH_MARK);
		buf.write(XyzMessage.intToBytes(payload.length));
		buf.write(payload);
		synchronized (out) {
			out.write(buf.toByteArray());
			out.flush();
		}
	}

	/**
	 * Writes "8=1" SOH "9=NNNN" SOH body; the length has at least four digits.
	 */
	public static void writeTags(OutputStream out, byte[] body) throws IOException {
		String len = Integer.toString(body.length);
		StringBuilder head = new StringBuilder("8=1").append(SOH).append("9=");
		for (int i = len.length(); i < LENGTH_DIGITS; i++)
			head.append('0');
		head.append(len).append(SOH);
		ByteArrayOutputStream buf = new ByteArrayOutputStream(head.length() + body.length);
		buf.write(head.toString().getBytes("US-ASCII"));
		buf.write(body);
		synchronized (out) {
			out.write(buf.toByteArray());
			out.flush();
		}
	}
}
