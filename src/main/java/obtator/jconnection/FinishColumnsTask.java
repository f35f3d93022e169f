package obtator.jconnection;

import obtator.jutils.DebugFlags;

/**
 * The ping thread of a connection: every freq ms it calls onPinged until interrupted.
 */
class FinishColumnsTask extends Thread {
  final SocketConnection connection;
  final int freq;

  FinishColumnsTask(final SocketConnection connection, final int freq, final String desc) {
    super("Ping " + desc);
    this.connection = connection;
    this.freq = freq;
    setDaemon(true);
  }

  @Override
  public void run() {
    while (!isInterrupted() && DebugFlags.sleep(freq)) {
      if (!connection.isConnected())
        return;
      connection.onPinged();
    }
  }
}
