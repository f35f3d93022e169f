/*
 * Holds the settings for one socket connection: host, remote and local port, SSL flag, connect
 * timeout and outbound pacing. The shorter constructors chain to the four-argument one, filling
 * zero for an omitted local port or timeout. A further constructor reads the values back from a
 * connected socket. equals and hashCode use only host, port, local port and SSL, so two instances
 * that differ only in timeout or pacing compare equal. copy duplicates every field.
 */
package obtator.jconnection;

import java.net.InetAddress;
import java.net.Socket;

import obtator.jutils.DebugFlags;

public class ConnectionParams {
  public static final ConnectionParams DEFAULT = new ConnectionParams();

  /** check isValid() first */
  private String host;
  private int port;
  /** look at {@link #setLocalPort(int)} */
  private int localPort;
  private boolean ssl;
  /**
   * Milliseconds handed to Socket.connect; zero makes the connect call wait without a time limit.
   */
  private int connectTimeout;

  /**
   * optional outbound pacing interval.
   */
  private long pacingInterval;// ms
  /** optional outbound message limit within pacing interval. */
  private int pacingLimit;

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public int getLocalPort() {
    return localPort;
  }

  public boolean isSsl() {
    return ssl;
  }

  public long getPacingInterval() {
    return pacingInterval;
  }

  public int getPacingLimit() {
    return pacingLimit;
  }

  public int getConnectTimeout() {
    return connectTimeout;
  }

  public void setHost(final String host) {
    this.host = host;
  }

  public void setSsl(final boolean ssl) {
    this.ssl = ssl;
  }

  public void setPort(final int port) {
    this.port = port;
  }

  public void setPacingInterval(final long pacingInterval) {
    this.pacingInterval = pacingInterval;
  }

  /**
   * zero means no specific local port
   */
  public void setLocalPort(final int localPort) {
    this.localPort = localPort;
  }

  public void setPacingLimit(final int pacingLimit) {
    this.pacingLimit = pacingLimit;
  }

  public void setConnectTimeout(final int connectTimeout) {
    this.connectTimeout = connectTimeout;
  }

  public ConnectionParams(){
    super();
  }

  public ConnectionParams(final int localPort, final String host, final int port) {
    this(localPort, host, port, 0);
  }

  public ConnectionParams(final String host, final int port) {
    this(host, port, 0);
  }

  /**
   * Local port 0 means no specific local port is bound.
   */
  public ConnectionParams(final String host, final int port, final int timeout) {
    this(0, host, port, timeout);
  }

  public ConnectionParams(final int localPort, final String host, final int port,
      final int timeout) {
    this.localPort = localPort;
    this.host = host;
    this.port = port;
    connectTimeout = timeout;
  }

  /**
   * Fills local port, remote host and remote port from the socket; SSL, timeout and pacing keep
   * their zero defaults.
   */
  public ConnectionParams(final Socket socket) {
    setLocalPort(socket.getLocalPort());

    String host;
    final InetAddress address = socket.getInetAddress();

    // getInetAddress returns null for an unconnected socket, so the host text falls back to
    // "unknown".
    if (address == null) {
      host = "unknown";
    } else {
      host = socket.getInetAddress().getHostAddress();
    }

    setHost(host);
    setPort(socket.getPort());
  }

  /**
   * Copies all seven fields, including the timeout and pacing values that equals ignores.
   */
  public ConnectionParams copy() {
    final ConnectionParams c = new ConnectionParams();
    c.host = host;
    c.port = port;
    c.localPort = localPort;
    c.ssl = ssl;
    c.pacingInterval = pacingInterval;
    c.pacingLimit = pacingLimit;
    c.connectTimeout = connectTimeout;

    return c;
  }

  public String describe() {
    // For example, host "a", port 443 and SSL on give "a:443 (SSL)".
    return host + ":" + port + (ssl ? " (SSL)" : "");
  }

  public boolean isValid() {
    // A host that fails DebugFlags.hasText, or a port of zero or below, makes the params invalid.
    return DebugFlags.hasText(host) && (port > 0);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes the same four fields that equals compares, so equal instances hash alike; 1231 and
    // 1237 are the values Boolean.hashCode uses.
    result = (prime * result) + ((host == null) ? 0 : host.hashCode());
    result = (prime * result) + port;
    result = (prime * result) + localPort;
    result = (prime * result) + (ssl ? 1231 : 1237);

    return result;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }

    if (obj instanceof ConnectionParams) {
      final ConnectionParams other = (ConnectionParams) obj;

      return DebugFlags.safeEquals(host, other.host) && (port == other.port)
      && (localPort == other.localPort) && (ssl == other.ssl);
    }

    return false;
  }

  @Override
  public String toString() {
    return describe();
  }
}
