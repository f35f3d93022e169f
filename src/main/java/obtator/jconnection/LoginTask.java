/*
 * Runs a login on a task thread, with separate loops for interactive and background sessions. The
 * interactive path drives the welcome screen. It waits an optional initial delay in one-second
 * slices and then connects. On any exception it waits a retry delay in 250 ms slices, bumps the
 * session's attempt count and tries again. Setting the aborted flag ends either interactive wait
 * and fails the connection. The background path runs the same connect-and-retry cycle with plain
 * sleeps and log lines.
 */
package obtator.jconnection;

import obtator.feature.welcome.WelcomeScreen;
import obtator.ji18n.Messages;
import obtator.jutils.ApplyFiltersTask;
import obtator.jutils.Log;
import obtator.jutils.Utils;
import obtator.jutils.thread.Timers;
import obtator.trader.common.tag.MessageTag;

public class LoginTask extends ApplyFiltersTask
{
  public LoginTask(LoginSession session, CompletionLatch connection, int retryCount, boolean delayExpected)
  {
    super("Login");

    _session = session;
    _connection = connection;
    _timeout = retryCount;
    _retryOnFailure = delayExpected;
  }

  @Override
  public void run()
  {
    Log.info("Starting");

    if (_session.isInteractive())
      runLoginAttempts();
    else
      waitForRetryDelay();

    WelcomeScreen.setAttempt(_session.getAttemptCount());

    Log.info("Terminating");
  }

  private void runLoginAttempts()
  {
    _aborted = false;

    WelcomeScreen.reset();

    WelcomeScreen.setListener(new AbortAction(this));

    Timers.schedule(100, new LoginStartTask(this));

    int i = 1;

    while (i != 0)
    {
      try
      {
        // 1 only on the session's first attempt; it picks the first-attempt status texts and gates
        // the initial delay.
        int ok = _session.getAttemptCount() == 1 ? 1 : 0;

        // initial delay before the first attempt, or before every attempt when a delay is expected
        if ((_timeout > 0) && ((_retryOnFailure) || (ok != 0)))
        {
          showLoginProgress();
          if (_retryOnFailure)
          {
            WelcomeScreen.setStatus(Messages.get("Step0"), false);
          }
          showDelaySeconds(_timeout);

          // Example: _timeout 2500 sleeps 1000, 1000 then 500 ms, checking for abort after each
          // slice.
          for (int retryInterval = _timeout; retryInterval > 0; retryInterval -= ATTEMPT_INTERVAL_MS)
          {
            Thread.sleep(Math.min(retryInterval, ATTEMPT_INTERVAL_MS));
            if (_aborted)
            {
              _connection.fail("User abort");
              i = 0;
              return;
            }
          }
        }

        boolean upgradeToRwInd = _session.getUpgradeToRw().on();
        // With upgradeToRw on, the reconnect policy's delay is passed to connect and shown as a
        // countdown; otherwise 0.
        int upgradeToRwFollowOn = upgradeToRwInd ? _connection.getReconnectPolicy().getDelay() : 0;
        int timeToEndFailuresInSec = upgradeToRwFollowOn;

        if (ok != 0)
        {
          WelcomeScreen.setStatus(Messages.get("Step0"), false);
        }
        else
        {
          String statusText = CONNECTION_ERROR_CONNECTING_TAG.format(new String[] { String.valueOf(_session.getAttemptCount()) });
          WelcomeScreen.setStatusWithActions(statusText, "connect", "reconnect");
          WelcomeScreen.setStatus(statusText, false);
        }

        if (timeToEndFailuresInSec > 0)
        {
          showDelaySeconds(timeToEndFailuresInSec);
        }

        _connection.connect(timeToEndFailuresInSec);

        WelcomeScreen.setStatus(ok != 0 ? Messages.get("Authenicating") : ATTEMPT_AUTHENTICATING_TAG.format(new String[0]), false);

        showDelaySeconds((int)_connection.getAuthTimer().getRemaining());

        // A successful connect swaps the abort listener for the done listener and leaves the loop.
        WelcomeScreen.setListener(new LoginDoneAction(this));

        break;
      }
      catch (Exception e)
      {
        _connection.setLastError(e.toString());

        Log.error("Error: creating socket failed: " + _connection.getHost() + " \n" + e);

        // An abort seen here fails the connection at once without waiting.
        if (_aborted)
        {
          _connection.fail(e.toString());
          break;
        }

        boolean connected = _session.getUpgradeToRw().on();
        int displayedWaitTime;
        // With upgradeToRw on, the connection is kept and its reconnect delay reused; otherwise it
        // is marked disconnected and the next retry delay is taken.
        if (connected)
        {
          displayedWaitTime = _connection.getReconnectDelay();
        }
        else
        {
          _connection.setConnected(false);
          _connection.disconnect();
          displayedWaitTime = _connection.nextRetryDelay();
        }

        showLoginProgress();

        String statusText = CONNECTION_ERROR_TAG.format(new String[] { String.valueOf(_session.getAttemptCount()) });
        WelcomeScreen.setStatusWithActions(statusText, "wait", "reconnect");

        showDelaySeconds(displayedWaitTime);

        int waitTimeoutInSec = displayedWaitTime;

        // Counts down in milliseconds; example: 600 gives sleeps of 250, 250 and 100 ms.
        while (waitTimeoutInSec > 0)
        {
          if (!Log.sleep((long)Math.min(waitTimeoutInSec, POLL_INTERVAL_MS)))
          {
            // If the sleep reports false, the method returns without counting another attempt.
            return;
          }

          if (_aborted)
          {
            _connection.fail(e.toString());
            i = 0;
            // The break only leaves the wait; the attempt count still increments before i = 0
            // stops the outer loop.
            break;
          }

          waitTimeoutInSec -= POLL_INTERVAL_MS;
        }

        _session.incrementAttempts();

        WelcomeScreen.setAttempt(_session.getAttemptCount());
      }
    }
  }

  private void showDelaySeconds(int delay)
  {
    // Rounds up to whole seconds, so 2500 ms shows 3 and 1 ms shows 1.
    int delaySec = (int)Math.ceil(delay / 1000.0D);

    WelcomeScreen.setCountdown(delaySec);
  }

  private void showLoginProgress()
  {
    // The first call fills in the login info; later calls only show the screen again.
    if (WelcomeScreen.getLoginInfo() == null)
    {
      WelcomeScreen.setLoginInfo(_session.getLoginParams().getLoginInfo());
    }
    else
    {
      WelcomeScreen.show();
    }

    WelcomeScreen.setAttempt(_session.getAttemptCount());
  }

  private void waitForRetryDelay()
  {
    while (true)
    {
      try
      {
        // Retry mode sleeps before every attempt; otherwise only the first attempt sleeps, and
        // only for a positive delay.
        if (_retryOnFailure)
        {
          Thread.sleep(_timeout);
        }
        else if ((_session.getAttemptCount() == 1) && (_timeout > 0))
        {
          Thread.sleep(_timeout);
        }

        boolean showProgress = _session.getAttemptCount() > 1;
        if (showProgress)
        {
          Log.info("Login in progress(in background) (attempt #" + _session.getAttemptCount() + ")");
        }

        boolean upgradeToRwInd = _session.getUpgradeToRw().on();
        int upgradeToRwFollowOn = upgradeToRwInd ? _connection.getReconnectPolicy().getDelay() : 0;
        int timeToEndFailuresInSec = upgradeToRwFollowOn;

        _connection.connect(timeToEndFailuresInSec);
        break;
      }
      catch (Exception e)
      {
        Log.logException("Error: creating socket failed", e);

        boolean connected = _session.getUpgradeToRw().on();
        int waitTimeoutInSec;
        if (connected)
        {
          waitTimeoutInSec = _connection.getReconnectDelay();
        }
        else
        {
          _connection.setConnected(false);
          _connection.disconnect();
          waitTimeoutInSec = _connection.nextRetryDelay();
        }

        // A false result from the sleep stops retrying.
        if (Utils.sleep((long)waitTimeoutInSec))
        {
          _session.incrementAttempts();

          WelcomeScreen.setAttempt(_session.getAttemptCount());
        }
        else
        {
          break;
        }
      }
    }
  }

  /**
   * Lets other classes in the package set the volatile flag that the interactive waits poll;
   * returns the value set.
   */
  static boolean setAborted(LoginTask task, boolean aborted)
  {
    task._aborted = aborted;
    return aborted;
  }

  private static final MessageTag CONNECTION_ERROR_TAG = new MessageTag("Connection_error");

  private static final MessageTag CONNECTION_ERROR_CONNECTING_TAG = new MessageTag("Connection_error_connecting");

  private static final MessageTag ATTEMPT_AUTHENTICATING_TAG = new MessageTag("Attempt_N_Authenicating");

  private static final int ATTEMPT_INTERVAL_MS = 1000;

  private static final int POLL_INTERVAL_MS = 250;

  private final LoginSession _session;

  private final CompletionLatch _connection;

  /**
   * Initial delay in milliseconds: passed to Thread.sleep and converted to seconds for the
   * countdown.
   */
  private final int _timeout;

  /**
   * When true, the initial delay applies before every attempt, not only the first.
   */
  private final boolean _retryOnFailure;

  private volatile boolean _aborted;
}
