package obtator.jutils.thread;

/**
 * Wakes a task once after a delay, on a background thread.
 */
public class Snoozer {

    public static void runLater(int delay, Runnable task) {
        Scheduler.runLater(delay, task);
    }
}
