package obtator.jconnection;

class ConnectedNotifier extends Thread {
  final SocketConnection connection;

  ConnectedNotifier(final SocketConnection connection, final String name) {
    super(name);
    this.connection = connection;
    setDaemon(true);
  }

  @Override
  public void run() {
    connection.onConnectedUnsynced();
  }
}
