package obtator.iserver;

/**
 * Context of a client that runs inside a host process. When the host delegates, it does the
 * scheduling and owns the queueing state; a stand-alone client never delegates.
 */
public class ServerContext {

  private static final ServerContext instance = new ServerContext();

  private boolean delegating;
  private volatile boolean queueingPaused;

  public static ServerContext getInstance() {
    return instance;
  }

  public boolean isDelegating() {
    return delegating;
  }

  public boolean isQueueingPaused() {
    return queueingPaused;
  }

  public void setQueueingPaused(boolean paused) {
    this.queueingPaused = paused;
  }

  /** Only a delegating host schedules; the stand-alone client uses its own timer. */
  public obtator.jutils.thread.ScheduledTask schedule(Runnable task, int delay, boolean suspended, int period) {
    throw new IllegalStateException("No host to schedule " + task);
  }
}
