package obtator.jconnection;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import jfix.FixProtocol;

/**
 * The two frames of the wire. A tag message goes out as "8=1" SOH "9=NNNN" SOH and NNNN body
 * bytes (the length has at least four digits); an auth packet is "#%#%", a 4-byte length and the
 * payload, as AuthenticationHandler.wrapPacket builds it.
 */
public class MessageFramer {
  private static final int LENGTH_DIGITS = 4;
  private static final byte[] AUTH_MARK = { 35, 37, 35, 37 };

  /** Puts the "8=1" and "9=" header in front of a tag message body. */
  public byte[] frame(final byte[] body) {
    final String len = Integer.toString(body.length);
    final StringBuilder head = new StringBuilder("8=1").append(FixProtocol.SEPARATOR).append("9=");
    for (int i = len.length(); i < LENGTH_DIGITS; i++)
      head.append('0');
    head.append(len).append(FixProtocol.SEPARATOR);
    final ByteArrayOutputStream out = new ByteArrayOutputStream(head.length() + body.length);
    final byte[] h = head.toString().getBytes();
    out.write(h, 0, h.length);
    out.write(body, 0, body.length);
    return out.toByteArray();
  }

  /** A tag message body from tag, value pairs: "35", "A", "553", "user" ... */
  public static byte[] body(final String[] tagsAndValues) {
    final StringBuilder b = new StringBuilder();
    for (int i = 0; i + 1 < tagsAndValues.length; i += 2)
      b.append(tagsAndValues[i]).append('=').append(tagsAndValues[i + 1]).append(FixProtocol.SEPARATOR);
    return b.toString().getBytes();
  }

  /**
   * Reads the next frame; null at the end of the stream.
   */
  public static Frame read(final DataInputStream in) throws IOException {
    final int first = in.read();
    if (first < 0)
      return null;
    final byte[] head = new byte[4];
    head[0] = (byte) first;
    in.readFully(head, 1, 3);
    if (head[0] == AUTH_MARK[0] && head[1] == AUTH_MARK[1] && head[2] == AUTH_MARK[2] && head[3] == AUTH_MARK[3]) {
      final int len = in.readInt();
      if (len < 0 || len > SocketConnection.MAX_BUFFER_SIZE)
        throw new IOException("bad auth packet length " + len);
      final byte[] packet = new byte[8 + len];
      System.arraycopy(head, 0, packet, 0, 4);
      packet[4] = (byte) (len >> 24);
      packet[5] = (byte) (len >> 16);
      packet[6] = (byte) (len >> 8);
      packet[7] = (byte) len;
      in.readFully(packet, 8, len);
      return new Frame(true, packet);
    }
    if (head[0] != '8' || head[1] != '=')
      throw new IOException("unknown frame start " + head[0] + "," + head[1]);
    int b = head[3];
    while (b != FixProtocol.SEPARATOR)
      b = readByte(in);
    if (readByte(in) != '9' || readByte(in) != '=')
      throw new IOException("missing body length");
    int len = 0;
    for (b = readByte(in); b != FixProtocol.SEPARATOR; b = readByte(in)) {
      if (b < '0' || b > '9')
        throw new IOException("bad body length");
      len = len * 10 + (b - '0');
    }
    final byte[] body = new byte[len];
    in.readFully(body);
    return new Frame(false, body);
  }

  private static int readByte(final DataInputStream in) throws IOException {
    final int b = in.read();
    if (b < 0)
      throw new EOFException();
    return b;
  }

  /** One frame read from the wire. */
  public static final class Frame {
    private final boolean auth;
    private final byte[] data;

    Frame(final boolean auth, final byte[] data) {
      this.auth = auth;
      this.data = data;
    }

    /** True for an auth packet (data holds the whole packet, header included). */
    public boolean isAuth() {
      return auth;
    }

    public byte[] getData() {
      return data;
    }

    /** The auth payload without the 8 header bytes. */
    public byte[] getPayload() {
      final byte[] p = new byte[data.length - 8];
      System.arraycopy(data, 8, p, 0, p.length);
      return p;
    }

    /** The tag message type (tag 35). */
    public String getType() {
      return getTags().get("35");
    }

    /** The fields of a tag message, in order. */
    public Map<String, String> getTags() {
      final Map<String, String> tags = new LinkedHashMap<>();
      final String s = new String(data);
      int start = 0;
      while (start < s.length()) {
        int end = s.indexOf(FixProtocol.SEPARATOR, start);
        if (end < 0)
          end = s.length();
        final String field = s.substring(start, end);
        final int eq = field.indexOf('=');
        if (eq > 0 && !tags.containsKey(field.substring(0, eq)))
          tags.put(field.substring(0, eq), field.substring(eq + 1));
        start = end + 1;
      }
      return tags;
    }

    /** What follows the first field ("35=X" SOH): the raw tail of the 35=S and 35=y messages. */
    public byte[] getTail() {
      int i = 0;
      while (i < data.length && data[i] != FixProtocol.SEPARATOR)
        i++;
      final byte[] tail = new byte[Math.max(0, data.length - i - 1)];
      System.arraycopy(data, Math.min(i + 1, data.length), tail, 0, tail.length);
      return tail;
    }
  }
}
