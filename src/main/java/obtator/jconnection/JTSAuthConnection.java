package obtator.jconnection;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;

import obtator.ji18n.Translator;
import obtator.jclient.login.LoginCredentials;
import obtator.jutils.ErrorLog;
import obtator.jutils.thread.Timers;
import obtator.teltelio.AuthContext;
import obtator.teltelio.AuthRequest;
import obtator.teltelio.AuthTimeoutMonitor;
import obtator.teltelio.AuthenticationHandler;
import obtator.teltelio.AuthenticationHost;
import obtator.teltelio.ConnectionInfo;
import obtator.teltelio.TokenType;

/**
 * The login connection to the server. It logs on (35=A with the user), runs the authentication
 * the server starts (35=S, then #%#% packets through AuthenticationHandler), learns its session
 * id from the server's logon answer (35=A, tag 6348), then pings (35=1, answered by 35=0). After
 * a drop of a logged on session it reconnects with SocketConnection's backoff.
 */
public class JTSAuthConnection extends DispatchingConnection implements AuthenticationHost, ConnectionInfo {
  /** Ping interval once logged on. */
  public static final int PING_MS = 10000;
  private static final int AUTH_TIMEOUT_MS = 30000;

  public enum AuthClientState {
    INIT,
    AUTH,
    DONE
  }

  private LoginCredentials credentials;
  private AuthenticationHandler authHandler;
  private final AuthTimeoutMonitor authTimer = new AuthTimeoutMonitor(this);
  private final WriterThread writer = new WriterThread(this, "LoginWriter");
  private volatile AuthClientState state = AuthClientState.DONE;
  private volatile String sessionId;
  private volatile String lastSessionId;
  private volatile boolean failed;
  private volatile String lastError;
  private volatile String helpLinks;
  private volatile boolean clearedUser;
  private volatile String startupMessage;
  private volatile String accounts;
  private volatile String marketDataEntitlement;
  private volatile boolean alternateTape;
  private volatile boolean scannerAccess;
  private int seqNum;
  private int pingId;
  private boolean demo;

  public JTSAuthConnection(final ConnectionParams params) {
    super(params);
  }

  public void setCredentials(final LoginCredentials credentials) {
    this.credentials = credentials;
  }

  public LoginCredentials getCredentials() {
    return credentials;
  }

  public String getSessionId() {
    return sessionId;
  }

  /** The next logon does the whole authentication, without resuming the last session. */
  public void forgetSession() {
    lastSessionId = null;
    sessionId = null;
  }

  public boolean isLoggedOn() {
    return sessionId != null && isConnected();
  }

  public String getLastError() {
    return lastError;
  }

  public void setLastError(final String error) {
    lastError = error;
  }

  public AuthTimeoutMonitor getAuthTimer() {
    return authTimer;
  }

  //-------------------------------------------------------------------
  // the connection

  @Override
  public void onConnected() {
    if (sessionId != null && sessionId.length() > 0)
      lastSessionId = sessionId;
    sessionId = null;
    failed = false;
    lastError = null;
    state = AuthClientState.INIT;
    authHandler = new AuthenticationHandler(this);
    authTimer.setTimeout(AUTH_TIMEOUT_MS);
    startDispatcher(new FrameReader(this));
    if (lastSessionId != null)
      sendTags(new String[] { "35", "A", "34", String.valueOf(++seqNum), "553", credentials.getUserName(), "6348", lastSessionId });
    else
      sendTags(new String[] { "35", "A", "34", String.valueOf(++seqNum), "553", credentials.getUserName() });
  }

  @Override
  public void onPinged() {
    sendTags(new String[] { "35", "1", "34", String.valueOf(++seqNum), "112", "ping" + (++pingId) });
  }

  @Override
  public void onDisconnectUnsynced(final DisconnectStatus status) {
    authTimer.stop();
    final boolean wasLoggedOn = sessionId != null;
    if (!wasLoggedOn) {
      if (!failed) {
        failed = true;
        onLoginRefused(lastError != null ? lastError : "Connection closed by the server");
      }
      return;
    }
    if (isReconnectEnabled() && shouldReconnect(status.getReason())) {
      final long delay = computeReconnectDelay();
      ErrorLog.log("Reconnecting in " + delay + " ms");
      Timers.schedule((int) delay, new ReconnectAttempt(this));
    }
  }

  /** Reconnects to the same server; a failure schedules the next attempt with a longer delay. */
  void reconnectNow() {
    if (isConnected() || !isReconnectEnabled())
      return;
    try {
      connect();
    } catch (final IOException e) {
      ErrorLog.log("Reconnect failed: " + e);
      Timers.schedule((int) computeReconnectDelay(), new ReconnectAttempt(this));
    }
  }

  public void reconnect(final ConnectionParams target, final boolean quiet, final boolean now) {
    if (target != null) {
      setHost(target.getHost());
      setPort(target.getPort());
    }
    if (now)
      reconnectNow();
    else
      Timers.schedule((int) computeReconnectDelay(), new ReconnectAttempt(this));
  }

  /** Writes a tag message. */
  public void sendTags(final String[] tagsAndValues) {
    send0(new MessageFramer().frame(MessageFramer.body(tagsAndValues)));
  }

  private void send0(final byte[] bytes) {
    try {
      write(bytes);
      getOutputStream().flush();
    } catch (final Exception e) {
      ErrorLog.warn("Send failed: " + e);
    }
  }

  /** Sends the logout message. */
  public void sendDisconnect() {
    if (isConnected())
      sendTags(new String[] { "35", "5", "34", String.valueOf(++seqNum) });
  }

  //-------------------------------------------------------------------
  // what the server sends

  void onFrame(final MessageFramer.Frame frame) throws Exception {
    resetActivity();
    if (frame.isAuth()) {
      authHandler.onMessage(frame.getData(), frame.getData().length);
      return;
    }
    final String type = frame.getType();
    if ("S".equals(type)) {
      onAuthStartText(new String(frame.getTail()));
    } else if ("A".equals(type)) {
      final Map<String, String> tags = frame.getTags();
      if (tags.get("6549") != null)
        helpLinks = tags.get("6549");
      startupMessage = tags.get("58");
      accounts = tags.get("1");
      marketDataEntitlement = tags.get("6551");
      clearedUser = "1".equals(tags.get("6552"));
      alternateTape = "1".equals(tags.get("6553"));
      scannerAccess = "1".equals(tags.get("6554"));
      onLogon(tags.get("6348"));
    } else if ("5".equals(type)) {
      ErrorLog.log("Logout from the server");
      setReconnectEnabled(false);
      disconnect(DisconnectReason.DISCONNECT_BY_DESIGN);
    }
  }

  /** "version;connection#;authState;config..." */
  private void onAuthStartText(final String text) {
    ErrorLog.log("Auth start: " + text);
    state = AuthClientState.AUTH;
    final StringTokenizer st = new StringTokenizer(text, ";");
    final String version = st.hasMoreTokens() ? st.nextToken() : "0";
    if (st.hasMoreTokens())
      st.nextToken();
    final StringBuilder rest = new StringBuilder();
    while (st.hasMoreTokens()) {
      if (rest.length() > 0)
        rest.append(';');
      rest.append(st.nextToken());
    }
    authTimer.start();
    authHandler.onAuthStart(version, rest.toString(), authTimer);
  }

  private void onLogon(final String id) {
    authTimer.stop();
    state = AuthClientState.DONE;
    sessionId = id == null ? "" : id;
    ErrorLog.log("Logged on, session " + sessionId);
    resetBackoff();
    startPinging(PING_MS, "login");
    onLoggedOn(sessionId);
  }

  /** The help menu's link lines of the server's logon answer (tag 6549, ";" between lines), or null. */
  public String getHelpLinks() {
    return helpLinks;
  }

  /** The notice of the server's logon answer (tag 58), shown after the login, or null. */
  public String getStartupMessage() {
    return startupMessage;
  }

  /** The user's market data entitlement of the server's logon answer (tag 6551: "realtime" or "delayed"), or null. */
  /** The user's accounts clear with the broker (the logon answer's 6552 is 1). */
  public boolean isClearedUser() {
    return clearedUser;
  }

  /** Time and sales opens the tape for the user (the logon answer's 6553 is 1). */
  public boolean isAlternateTape() {
    return alternateTape;
  }

  /** The user may run the market scanners (the logon answer's 6554 is 1). */
  public boolean hasScannerAccess() {
    return scannerAccess;
  }

  public String getMarketDataEntitlement() {
    return marketDataEntitlement;
  }

  /** The user's accounts of the server's logon answer (tag 1, "," between them), or null. */
  public String getAccounts() {
    return accounts;
  }

  /** The server accepted the login. */
  protected void onLoggedOn(final String id) {
  }

  /** The server refused the login, or the connection ended before the logon. */
  protected void onLoginRefused(final String reason) {
  }

  private void refuse(final String reason) {
    if (failed)
      return;
    failed = true;
    lastError = reason;
    state = AuthClientState.DONE;
    authTimer.stop();
    setReconnectEnabled(false);
    onLoginRefused(reason);
    disconnect(DisconnectReason.DISCONNECT_BY_DESIGN);
  }

  //-------------------------------------------------------------------
  // AuthenticationHost

  public ConnectionInfo getConnectionInfo() {
    return this;
  }

  public TokenType getAuthOptions() {
    return TokenType.PWD;
  }

  public AuthContext getEnvironment() {
    return authTimer;
  }

  public void send(final byte[] packet) throws Exception {
    write(packet);
    getOutputStream().flush();
  }

  public void onAuthenticationCompleted() {
    ErrorLog.log("Authenticated, waiting for the logon answer");
  }

  //-------------------------------------------------------------------
  // ConnectionInfo

  public void disconnect() {
    disconnect(DisconnectReason.DISCONNECT_BY_DESIGN);
  }

  public void setTimeout(final int timeout) {
    authTimer.setTimeout(timeout);
  }

  public void resetState() {
    state = AuthClientState.INIT;
  }

  public void beginAuth() {
    state = AuthClientState.AUTH;
  }

  public boolean isAuthenticating() {
    return state == AuthClientState.AUTH;
  }

  public void onError(final String error) {
    showError(error);
  }

  public void showError(final String error) {
    ErrorLog.log("Login error: " + error);
    refuse(error);
  }

  public void sendTextTimed(final String txt, final int timeoutMillis) {
    authTimer.setTimeout(timeoutMillis);
    send0(new MessageFramer().frame(txt.getBytes()));
  }

  public void flushPending() {
    reload();
  }

  public void postAuthenticate() {
    state = AuthClientState.DONE;
  }

  public void onBadUsername() {
    refuse(Translator.translate("BadUsername"));
  }

  public void onBadPassword() {
    refuse(Translator.translate("BadUsername"));
  }

  public void onLockoutNotice() {
    onLockout();
  }

  public void onLockout() {
    refuse(Translator.translate("Password_lockout"));
  }

  public void sendRequest(final AuthRequest cmd) {
    cmd.proceed();
  }

  public void sendRequest(final AuthRequest cmd, final String data, final Date inTs, final AuthContext ctx, final boolean inCache) {
    cmd.proceed();
  }

  public void setRemainingSeconds(final int seconds) {
  }

  public String getDisplayName() {
    return getConnectionDescription();
  }

  /** Sends what the writer still holds. */
  public void reload() {
    writer.clearBuffer();
  }

  //-------------------------------------------------------------------

  static JTSAuthConnection getAuthenticator(final JTSAuthConnection connection) {
    return connection;
  }

  static WriterThread getWriter(final JTSAuthConnection connection) {
    return connection.writer;
  }

  static ConnectionParams getReconnectTarget(final JTSAuthConnection connection) {
    return connection.getParams();
  }

  static boolean isDemo(final JTSAuthConnection connection) {
    return connection.demo;
  }

  static void finishDisconnect(final JTSAuthConnection connection) {
    connection.disconnect(DisconnectReason.DISCONNECT_BY_DESIGN);
  }

  /** Reads the frames of the login connection and hands them on. */
  static final class FrameReader extends Dispatcher {
    private final JTSAuthConnection connection;

    FrameReader(final JTSAuthConnection connection) {
      super("LoginReader");
      this.connection = connection;
    }

    @Override
    public void run() {
      try {
        final DataInputStream in = new DataInputStream(connection.getInputStream());
        while (!isInterrupted()) {
          final MessageFramer.Frame frame = MessageFramer.read(in);
          if (frame == null) {
            connection.onSocketError(new DisconnectStatus(connection.getParams(), DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET));
            return;
          }
          connection.onFrame(frame);
        }
      } catch (final IOException e) {
        connection.onSocketError(new DisconnectStatus(connection.getParams(), DisconnectReason.DISCONNECT_ON_IO_ERROR));
      } catch (final Exception e) {
        ErrorLog.logException(e);
        connection.showError(e.getMessage() == null ? e.toString() : e.getMessage());
      }
    }
  }

  /** Runs a scheduled reconnect. */
  static final class ReconnectAttempt implements Runnable {
    private final JTSAuthConnection connection;

    ReconnectAttempt(final JTSAuthConnection connection) {
      this.connection = connection;
    }

    public void run() {
      connection.reconnectNow();
    }
  }
}
