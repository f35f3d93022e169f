package obtator.jutils.thread;

/**
 * A delayed task on the event thread that each restart puts off again, so a burst of restarts
 * runs it once, the delay after the last; stop cancels it.
 */
public class RestartableTimer extends DelayedTask {

    RestartableTimer(int delay, Runnable task) {
        super(delay, task);
    }

    public static RestartableTimer create(int delay, Runnable task) {
        return new RestartableTimer(delay, task);
    }

    public void stop() {
        cancel();
    }
}
