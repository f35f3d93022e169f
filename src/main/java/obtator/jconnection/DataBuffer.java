package obtator.jconnection;

import java.io.ByteArrayOutputStream;

/**
 * Bytes read from a socket, kept for the data writer.
 */
public class DataBuffer {
  private final String name;
  private final ByteArrayOutputStream bytes;

  public DataBuffer(final String name, final int size) {
    this.name = name;
    this.bytes = new ByteArrayOutputStream(size);
  }

  public synchronized void append(final byte[] b, final int off, final int len) {
    bytes.write(b, off, len);
  }

  public synchronized byte[] take() {
    byte[] b = bytes.toByteArray();
    bytes.reset();
    return b;
  }

  public String getName() {
    return name;
  }
}
