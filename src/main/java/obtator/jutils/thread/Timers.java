package obtator.jutils.thread;

/**
 * Runs tasks once after a delay, off the event thread.
 */
public class Timers {

    public static void schedule(int delay, Runnable task) {
        Scheduler.schedule(delay, task);
    }

    public static void runLater(int delay, Runnable task) {
        Scheduler.schedule(delay, task);
    }
}
