package obtator.jconnection;

import java.io.OutputStream;

import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

/**
 * The data writer: copies what the connection buffered to an output stream.
 */
class UpdateColumnsTask extends Thread {
  final DispatchingConnection connection;
  private volatile OutputStream out;
  private volatile boolean stop;

  UpdateColumnsTask(final String name, final DispatchingConnection connection) {
    super(name);
    this.connection = connection;
    setDaemon(true);
  }

  void setOutputStream(final OutputStream out) {
    this.out = out;
  }

  void shutdown(final boolean immediate) {
    stop = true;
    if (immediate)
      interrupt();
  }

  @Override
  public void run() {
    while (!stop && DebugFlags.sleep(100)) {
      DataBuffer buffer = connection.getDataBuffer();
      OutputStream o = out;
      if (buffer == null || o == null)
        continue;
      try {
        o.write(buffer.take());
      } catch (Exception e) {
        ErrorLog.warn(e);
      }
    }
  }
}
