package obtator.jutils;


import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jutils.Logger;

/**
 * A named task that tells its callback once its delay has passed, on a shared background thread.
 */
public class CompleteFiltersTask {

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "CompleteFiltersTask");
        t.setDaemon(true);
        return t;
    });

    private final String name;

    private CompleteFiltersTask(String name) {
        this.name = name;
    }

    public static CompleteFiltersTask schedule(String name, long delay, TaskCallback callback) {
        CompleteFiltersTask task = new CompleteFiltersTask(name);
        TIMER.schedule(() -> {
            try {
                callback.onTaskDone(task);
            }
            catch (RuntimeException e) {
                Logger.logError("Task " + name + " failed", e);
            }
        }, Math.max(0, delay), TimeUnit.MILLISECONDS);
        return task;
    }

    /** Runs the job on the shared background thread once the delay has passed. */
    public static CompleteFiltersTask start(String name, long delay, PriorityComparator job) {
        return schedule(name, delay, job::perform);
    }

    public String toString() {
        return name;
    }
}
