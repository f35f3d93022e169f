package jutils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jutils.Logger;

/**
 * Runs a task once, interval ms after each schedule call, on a shared timer thread.
 */
public class ScheduledRunner {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ScheduledRunner");
        t.setDaemon(true);
        return t;
    });

    private final String name;
    private final long interval;
    private final Runnable task;
    private ScheduledFuture<?> pending;

    public ScheduledRunner(String name, long interval, Runnable task) {
        this.name = name;
        this.interval = interval;
        this.task = task;
    }

    public synchronized void schedule() {
        pending = TIMER.schedule(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Logger.logError("Task " + name + " failed", e);
            }
        }, interval, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel() {
        if (pending != null)
            pending.cancel(false);
        pending = null;
    }
}
