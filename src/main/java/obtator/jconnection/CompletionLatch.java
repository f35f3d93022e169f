package obtator.jconnection;

import java.io.IOException;

import obtator.jclient.login.LoginParams;

/**
 * The login connection of one login session: LoginTask connects it, and it tells the session
 * when the server accepts or refuses the login.
 */
public class CompletionLatch extends JTSAuthConnection {
  /** Connect timeout when the login task gives none. */
  private static final int CONNECT_TIMEOUT_MS = 10000;

  private final LoginSession session;
  private final ReconnectPolicy reconnectPolicy = new ReconnectPolicy(this);

  public CompletionLatch(final LoginSession session) {
    super(paramsOf(session.getServerConfig()));
    this.session = session;
  }

  private static ConnectionParams paramsOf(final LoginParams p) {
    return p == null ? new ConnectionParams() : new ConnectionParams(p.getLocalPort(), p.getHost(), p.getPort());
  }

  public String getHost() {
    return getParams().getHost();
  }

  public void setLoginParams(final LoginParams loginParams) {
    setHost(loginParams.getHost());
    setPort(loginParams.getPort());
    setCredentials(loginParams.getCredentials());
  }

  public ReconnectPolicy getReconnectPolicy() {
    return reconnectPolicy;
  }

  /** Connects; timeout is the connect timeout in ms, 0 for the default. */
  public void connect(final int timeout) throws IOException {
    forgetSession();
    setReconnectEnabled(true);
    connectWithTimeout(timeout > 0 ? timeout : CONNECT_TIMEOUT_MS);
  }

  public void close(final DisconnectReason reason) {
    setReconnectEnabled(false);
    stopPinging();
    sendDisconnect();
    disconnect(reason);
  }

  /** The login is given up. */
  public void fail(final String reason) {
    setLastError(reason);
    setReconnectEnabled(false);
    if (isConnected())
      disconnect(DisconnectReason.DISCONNECT_BY_DESIGN);
    else
      session.onLoginFailed(reason);
  }

  public void setConnected(final boolean connected) {
    if (!connected && isConnected())
      disconnectQuietly(DisconnectReason.DISCONNECT_ON_CONNECTION_FAILURE);
  }

  /** Delay in ms before the next connect attempt; each call makes the next one longer. */
  public int nextRetryDelay() {
    return (int) computeReconnectDelay();
  }

  public int getReconnectDelay() {
    final int ms = getMsUntilReconnect();
    return ms > 0 ? ms : nextRetryDelay();
  }

  @Override
  protected void onLoggedOn(final String id) {
    session.resetAttempts();
    session.onLoggedOn(id);
  }

  @Override
  protected void onLoginRefused(final String reason) {
    session.onLoginFailed(reason);
  }

  @Override
  public void onDisconnectUnsynced(final DisconnectStatus status) {
    final boolean wasLoggedOn = getSessionId() != null;
    super.onDisconnectUnsynced(status);
    if (wasLoggedOn)
      session.onDisconnected(status.getReason());
  }

  /** The delay before a read-write upgrade reconnects. */
  public static final class ReconnectPolicy {
    private final CompletionLatch connection;

    ReconnectPolicy(final CompletionLatch connection) {
      this.connection = connection;
    }

    public int getDelay() {
      return connection.getMsUntilReconnect();
    }

    public void reset() {
      connection.resetBackoff();
    }
  }
}
