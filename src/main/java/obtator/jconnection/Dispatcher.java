package obtator.jconnection;

/**
 * The thread that reads a connection's input and hands on what it reads.
 */
public abstract class Dispatcher extends Thread {

  protected Dispatcher(final String name) {
    super(name);
    setDaemon(true);
  }

  public void waitForExit(final long ms) {
    try {
      join(ms);
    } catch (final InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
