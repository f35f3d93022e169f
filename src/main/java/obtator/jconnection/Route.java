package obtator.jconnection;

/**
 * A host and port a service is reached at.
 */
public class Route {
  private final String host;
  private final int port;

  public Route(final String host, final int port) {
    this.host = host;
    this.port = port;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  /** A port of the older numbering that PortMapping translates. */
  public boolean needsPortMapping() {
    return PortMapping.isMapped(port);
  }

  public String getDescription() {
    return "route " + host + ":" + port;
  }

  public ConnectionParams toParams() {
    return new ConnectionParams(host, port);
  }

  public boolean equals(Object o) {
    return o instanceof Route && ((Route) o).port == port && String.valueOf(host).equals(String.valueOf(((Route) o).host));
  }

  public int hashCode() {
    return port;
  }

  public String toString() {
    return host + ":" + port;
  }
}
