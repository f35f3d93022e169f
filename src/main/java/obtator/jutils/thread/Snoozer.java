package obtator.jutils.thread;

/**
 * Wakes a task once after a delay, on a background thread; or, scheduled, again and again at a
 * period from its start until it is stopped.
 */
public class Snoozer {
    private static final java.util.concurrent.ScheduledExecutorService TIMER = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Snoozer");
        t.setDaemon(true);
        return t;
    });

    private final int delay;
    private final int period;
    private final Runnable task;
    private java.util.concurrent.ScheduledFuture<?> running;

    private Snoozer(int delay, int period, Runnable task) {
        this.delay = delay;
        this.period = period;
        this.task = task;
    }

    /** The task runs delay ms after start, then every period ms; nothing runs before start. */
    public static Snoozer schedule(int delay, int period, Runnable task) {
        return new Snoozer(delay, period, task);
    }

    public synchronized void start() {
        if (running == null) {
            running = TIMER.scheduleAtFixedRate(() -> {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    jutils.Logger.logError("Snoozed task failed", e);
                }
            }, delay, period, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (running != null) {
            running.cancel(false);
            running = null;
        }
    }

    public static void runLater(int delay, Runnable task) {
        Scheduler.runLater(delay, task);
    }
}
