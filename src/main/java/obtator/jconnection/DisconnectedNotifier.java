package obtator.jconnection;

class DisconnectedNotifier extends Thread {
  final SocketConnection connection;
  final DisconnectStatus status;

  DisconnectedNotifier(final SocketConnection connection, final String name, final DisconnectStatus status) {
    super(name);
    this.connection = connection;
    this.status = status;
    setDaemon(true);
  }

  @Override
  public void run() {
    connection.onDisconnectUnsynced(status);
  }
}
