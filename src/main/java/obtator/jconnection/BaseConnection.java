package obtator.jconnection;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import obtator.jutils.ErrorLog;

/**
 * A socket connection of a service: a dispatcher thread reads it, activity is tracked for the
 * idle and ping checks, and disconnects are reported as DisconnectEvents.
 */
public abstract class BaseConnection extends SocketConnection {
  /** the dispatcher thread; null if none is running */
  protected Dispatcher dispatcher;
  protected boolean idle;
  private long lastActivity;

  public BaseConnection(final ConnectionParams params) {
    super(params);
  }

  public BaseConnection(final Socket socket) throws IOException {
    super(socket);
  }

  public synchronized Dispatcher getDispatcher() {
    return dispatcher;
  }

  /** Starts the dispatcher, stopping any earlier one. */
  public synchronized void setDispatcher(final Dispatcher dispatcherArg) {
    stopDispatcher(true);
    dispatcher = dispatcherArg;
    if (dispatcher != null)
      dispatcher.start();
  }

  /**
   * @param stopGracefully wait up to 5 seconds for the dispatcher to end, unless called from it
   */
  public synchronized void stopDispatcher(final boolean stopGracefully) {
    if (dispatcher == null)
      return;
    dispatcher.interrupt();
    if (stopGracefully && Thread.currentThread() != dispatcher)
      dispatcher.waitForExit(5 * 1000);
    dispatcher = null;
  }

  public synchronized void resetActivity() {
    markActivity();
    idle = false;
  }

  public synchronized void markActivity() {
    lastActivity = System.currentTimeMillis();
  }

  public synchronized long getIdleTime() {
    return System.currentTimeMillis() - lastActivity;
  }

  public boolean isIdle() {
    return idle;
  }

  /** Starts over the activity and idle tracking, as for fresh data. */
  public void reset() {
    resetActivity();
  }

  /** A text the farm sent for the user; it goes to the log. */
  public void forwardText(final String text) {
    ErrorLog.log(getConnectionDescription() + ": " + text);
  }

  /** The settings a feed handler of this connection reads. */
  public ConnectionParams getHandlerSettings() {
    return getParams();
  }

  /** Sizes the socket buffers; a failure is only logged. */
  @Override
  public void ensureBufferSize(final int amount) {
    try {
      super.ensureBufferSize(amount);
    } catch (final SocketException e) {
      ErrorLog.warn("Cannot set buffer size: " + e);
    }
  }

  public final synchronized Socket doDisconnect(final DisconnectEvent event) {
    return doDisconnect(new DisconnectStatus(event.getParams(), event.getReason()));
  }

  /** Called under the lock once the socket is released. */
  public synchronized void onDisconnect(final DisconnectEvent event) {
    stopDispatcher(false);
  }

  /** Called without the lock after a disconnect. */
  public void onDisconnectUnsynced(final DisconnectEvent event) {
  }

  @Override
  public final synchronized void onDisconnect(final DisconnectStatus status) {
    onDisconnect(toEvent(status));
  }

  @Override
  public final void onDisconnectUnsynced(final DisconnectStatus status) {
    onDisconnectUnsynced(toEvent(status));
  }

  private DisconnectEvent toEvent(final DisconnectStatus status) {
    return new DisconnectEvent(getParams(), status.getReason(), status.getException());
  }

  /** Reads frames from the socket until it closes, then reports the broken socket. */
  public void onReadFailed(final IOException e) {
    onSocketError(new DisconnectStatus(getParams(), DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET));
  }
}
