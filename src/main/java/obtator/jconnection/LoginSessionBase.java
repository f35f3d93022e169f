/*
 * Base login session that keeps the login parameters, the current connection, an attempt counter
 * and an integer state. handleAuthResult reads that state to decide what to do with each
 * authentication result. States 0 and 3 lead to a user decision (state 1) with a timeout task and
 * a prompt posted to the Swing event thread. States 2 and 4, set by the competing-selection paths,
 * either continue logon or request read-write. Package-level static helpers let other classes read
 * and set the state and trigger the private actions.
 */
package obtator.jconnection;

import java.awt.Window;
import java.util.Date;

import javax.swing.SwingUtilities;

import obtator.feature.welcome.WelcomeScreen;
import obtator.teltelio.AuthContext;
import obtator.teltelio.AuthRequest;
import obtator.jclient.login.LoginParams;
import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.Log;
import obtator.jutils.Utils;

public abstract class LoginSessionBase
  implements LoginSession
{
  protected LoginSessionBase(LoginParams loginParams)
  {
    _loginParams = loginParams;
    // Counting starts at 1, so a count of 1 marks the first attempt.
    resetAttempts();
  }

  protected abstract Window getOwnerWindow();

  protected abstract void showWindow(Window paramWindow);

  protected abstract boolean isReady();

  public LoginParams getLoginParams()
  {
    return _loginParams;
  }

  protected CompletionLatch getConnection()
  {
    return _connection;
  }

  /**
   * Created on first use when none was set through setAuthHandler.
   */
  protected AuthHandler getAuthHandler() {
    if (_authHandler == null)
      _authHandler = AuthHandlerFactory.create();
    return _authHandler;
  }

  public int getAttemptCount()
  {
    return _attemptCount;
  }

  public boolean isPendingUserDecision()
  {
    return _state == 1;
  }

  public boolean isSwitchingToRw()
  {
    return _state == 3;
  }

  public boolean isClosed() {
    return _closed;
  }

  public boolean supportsRetry()
  {
    return true;
  }

  public AuthTimeoutStartegy getAuthTimeoutStrategy()
  {
    return AuthTimeoutStartegy.AUTH_TIMEOUT;
  }

  protected void setState(int state)
  {
    _state = state;
  }

  protected void setConnection(CompletionLatch connection)
  {
    _connection = connection;
  }

  protected void setAuthHandler(AuthHandler authHandler)
  {
    _authHandler = authHandler;
  }

  public void resetAttempts()
  {
    _attemptCount = 1;
  }

  public void incrementAttempts() {
    _attemptCount += 1;
  }

  protected void setClosed(boolean closed)
  {
    _closed = closed;
  }

  public void showProgress(int progressState)
  {
    WelcomeScreen.setCountdown(progressState);
  }

  /**
   * Reuses the current connection only if it targets the configured server host. Example: a
   * connection to host A while the config says B is closed, and a fresh latch is built.
   */
  public CompletionLatch connect(LoginParams loginParams)
  {
    // drop a connection that points to another host
    if ((getConnection() != null) && (!getConnection().getHost().equals(getServerConfig().getHost())))
    {
      getConnection().close(DisconnectReason.DISCONNECT_BY_DESIGN);
      setConnection(null);
    }

    if (getConnection() == null)
      setConnection(new CompletionLatch(this));

    getLoginParams().copyFrom(loginParams);
    // The connection receives the caller's parameters object, while the session keeps its own copy
    // filled from it.
    getConnection().setLoginParams(loginParams);

    return getConnection();
  }

  protected void showDialog(String message, Date timeLimit, Window owner, DecisionListener decisionTimeoutTask)
  {
    DecisionDialog.show(owner, message, timeLimit, decisionTimeoutTask);
  }

  public void handleAuthResult(AuthRequest handler, String serverMsg, Date fixedReqDate, AuthContext invokeContext, boolean allowTemporaryReject)
  {
    // serverMsg is stored as the user name so a later call in state 3 can compare it with this
    // one.
    String prevUserName = _userName;
    _userName = serverMsg;

    boolean rwSelectedContext = false;

    // State 2 is left by handleCompetingSelection when not yet connected; the next result clears
    // it and continues logon.
    if (this._state == 2)
    {
      this._state = 0;
      handler.proceed();

      return;
    }
    if (this._state == 1)
    {
      startDecisionTimer();

      return;
    }
    if (this._state == 4)
    {
      requestRwLogon(handler);
      return;
    }if (this._state == 3)
    {
      // True when the read-write switch returned the same user name as the previous result.
      rwSelectedContext = Utils.sameText(_userName, prevUserName);
    }

    this._state = 1;

    startDecisionTimer();

    CompletionLatch connection = _connection;
    if (getUpgradeToRw().on())
    {
      if (connection != null)
      {
        connection.getReconnectPolicy().reset();
      }
    }

    // Paused before the prompt is queued; the prompt is handed this context along with the
    // handler.
    invokeContext.pause();

    Runnable runnable = new DecisionPrompt(this, allowTemporaryReject, rwSelectedContext, handler, invokeContext, serverMsg, fixedReqDate);

    SwingUtilities.invokeLater(runnable);
  }

  public void cancelLogon(AuthRequest handler)
  {
    _state = 0;
    handler.proceed();
  }

  private void requestRwLogon(AuthRequest handler) {
    _state = 3;
    handler.requestReadWrite();
  }

  private void handleMobileRoCompetition(AuthRequest handler)
  {
    Log.info("Competing mobile RO selection: switch to RW");

    // State 4 makes the next auth result request read-write when not yet connected.
    _state = 4;

    if (_connection.isConnected())
    {
      Log.info("Switching to RW");
      requestRwLogon(handler);
      return;
    }

    _connection.setLoginParams(_loginParams);
  }

  protected void handleCompetingSelection(AuthRequest handler, AuthContext context)
  {
    Log.info("Competing selection: disconnect another session");

    _state = 2;

    // When already connected, the other session is disconnected and logon continues at once;
    // otherwise state 2 defers this to the next result.
    if (_connection.isConnected())
    {
      _connection.sendDisconnect();

      Log.info("Continue logon");

      _state = 0;

      context.resume();

      handler.proceed();
      return;
    }

    _connection.setLoginParams(_loginParams);
  }

  /**
   * Each call schedules another timeout task after AUTH_TIMEOUT_MS.
   */
  private void startDecisionTimer()
  {
    CompleteFiltersTask.schedule("waiting-for-user-decision", AUTH_TIMEOUT_MS, new DecisionTimeout(this));
  }

  private void disconnectAndRetry()
  {
    _connection.sendDisconnect();

    _connection.close(DisconnectReason.DISCONNECT_BY_DESIGN);

    // A retry is scheduled 500 ms after the disconnect and close.
    CompleteFiltersTask.schedule("", 500L, new DisconnectRetry(this));
  }

  /**
   * These static helpers give classes in the package access to the private state and actions.
   */
  static int getState(LoginSessionBase session)
  {
    return session._state;
  }

  static int assignState(LoginSessionBase session, int state)
  {
    session._state = state;
    return state;
  }

  static void competeMobileRo(LoginSessionBase session, AuthRequest handler)
  {
    session.handleMobileRoCompetition(handler);
  }

  static void triggerDisconnect(LoginSessionBase session)
  {
    session.disconnectAndRetry();
  }

  private static final long AUTH_TIMEOUT_MS = 30000L;

  private final LoginParams _loginParams;

  private CompletionLatch _connection;

  private AuthHandler _authHandler;

  private int _state = 0;

  private int _attemptCount;

  private volatile boolean _closed;

  private String _userName;
}
