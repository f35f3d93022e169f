package obtator.jconnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

/**
 * Writes queued output of a connection on its own thread.
 */
public class WriterThread extends Thread {
  private final SocketConnection connection;
  private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
  private volatile boolean started;
  private volatile boolean running;

  public WriterThread(final SocketConnection connection, final String name) {
    super(name);
    this.connection = connection;
    setDaemon(true);
  }

  public boolean isStarted() {
    return started;
  }

  public boolean isRunning() {
    return running;
  }

  public synchronized void clearBuffer() {
    buffer.reset();
  }

  public synchronized void enqueue(final byte[] b) {
    buffer.write(b, 0, b.length);
    if (!started) {
      started = true;
      start();
    }
  }

  private synchronized byte[] take() {
    byte[] b = buffer.toByteArray();
    buffer.reset();
    return b;
  }

  @Override
  public void run() {
    while (!isInterrupted()) {
      byte[] b = take();
      running = b.length > 0;
      if (b.length > 0) {
        try {
          connection.write(b);
        } catch (final IOException e) {
          ErrorLog.warn("Write failed: " + e);
        }
      } else if (!DebugFlags.sleep(50)) {
        break;
      }
    }
    running = false;
  }
}
