package obtator.jconnection;

import obtator.jclient.login.LoginParams;

/**
 * A login as its connection and login task see it: the attempts, the server it goes to, and
 * what happens when the server accepts or refuses it.
 */
public interface LoginSession {

  LoginParams getLoginParams();

  /** The server the next connection goes to. */
  LoginParams getServerConfig();

  /** Whether the login should ask for read-write access over a competing read-only session. */
  Flag getUpgradeToRw();

  /** True when a user watches the login (progress shown, may cancel). */
  boolean isInteractive();

  int getAttemptCount();

  void incrementAttempts();

  void resetAttempts();

  /** The server accepted the login and gave the session id. */
  void onLoggedOn(String sessionId);

  /** The server refused the login, or it could not be made. */
  void onLoginFailed(String reason);

  /** The logged on session's connection dropped (it may reconnect). */
  void onDisconnected(DisconnectReason reason);

  /** An on/off setting. */
  final class Flag {
    private volatile boolean on;

    public boolean on() {
      return on;
    }

    public void set(final boolean on) {
      this.on = on;
    }
  }
}
