package obtator.jconnection;

public class EndPoint {
  private final String host;
  private final int port;

  public EndPoint(final String host, final int port) {
    this.host = host;
    this.port = port;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public String toString() {
    return host + ":" + port;
  }
}
