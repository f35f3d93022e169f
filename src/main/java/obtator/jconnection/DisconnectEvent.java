package obtator.jconnection;

/**
 * A connection to an end point was closed, with the reason and the error that caused it (or
 * null).
 */
public class DisconnectEvent {

  private final ConnectionParams params;
  private final DisconnectReason reason;
  private final Throwable cause;

  public DisconnectEvent(final ConnectionParams params, final DisconnectReason reason, final Throwable cause) {
    this.params = params;
    this.reason = reason;
    this.cause = cause;
  }

  public ConnectionParams getParams() {
    return params;
  }

  public DisconnectReason getReason() {
    return reason;
  }

  public Throwable getCause() {
    return cause;
  }

  public String toString() {
    return "Disconnected " + params + ": " + reason + (cause == null ? "" : " (" + cause + ")");
  }
}
