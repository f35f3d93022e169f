package obtator.jutils.thread;

/**
 * Runs a task once on the event thread after a delay.
 */
public class DelayedExecutor {

    public static void schedule(int delay, Runnable task) {
        DelayedTask.schedule(delay, task);
    }

    public static void runLater(int delay, Runnable task) {
        schedule(delay, task);
    }
}
