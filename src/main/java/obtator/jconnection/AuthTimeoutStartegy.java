package obtator.jconnection;

/** How long a login waits for the server's answer to the authentication. */
public enum AuthTimeoutStartegy {
  AUTH_TIMEOUT(30000),
  NO_TIMEOUT(0);

  private final int millis;

  AuthTimeoutStartegy(final int millis) {
    this.millis = millis;
  }

  public int getMillis() {
    return millis;
  }
}
