package obtator.jutils.thread;

/**
 * Runs a task once on a background thread after a delay.
 */
public class ThreadUtil {

    public static void runDelayed(int delay, Runnable task) {
        Scheduler.runLater(delay, task);
    }
}
