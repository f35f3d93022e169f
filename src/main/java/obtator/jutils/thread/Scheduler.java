package obtator.jutils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jutils.Logger;

/**
 * Runs tasks once after a delay on a shared background thread.
 */
public class Scheduler {

    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Scheduler");
        t.setDaemon(true);
        return t;
    });

    public static void schedule(int delay, Runnable task) {
        EXECUTOR.schedule(() -> {
            try {
                task.run();
            }
            catch (RuntimeException e) {
                Logger.logError("Scheduled task failed", e);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    public static void runLater(int delay, Runnable task) {
        schedule(delay, task);
    }
}
