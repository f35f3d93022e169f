package obtator.jconnection;

/**
 * Why and where a connection closed; keepSocket leaves the socket open for a new owner.
 */
public class DisconnectStatus {
  private final Object where;
  private final DisconnectReason reason;
  private final boolean keepSocket;
  private final Exception exception;

  public DisconnectStatus(final ConnectionParams params, final DisconnectReason reason) {
    this(params, reason, false);
  }

  public DisconnectStatus(final ConnectionParams params, final DisconnectReason reason, final boolean keepSocket) {
    this.where = params;
    this.reason = reason;
    this.keepSocket = keepSocket;
    this.exception = null;
  }

  public DisconnectStatus(final Route route, final DisconnectReason reason) {
    this(route, reason, null);
  }

  public DisconnectStatus(final Route route, final DisconnectReason reason, final Exception exception) {
    this.where = route;
    this.reason = reason;
    this.keepSocket = false;
    this.exception = exception;
  }

  public DisconnectReason getReason() {
    return reason;
  }

  public boolean isKeepSocket() {
    return keepSocket;
  }

  public Exception getException() {
    return exception;
  }

  public String getDescription() {
    return "Disconnected " + (where == null ? "" : where.toString());
  }

  public String toString() {
    return getDescription() + " (" + reason + ")";
  }
}
