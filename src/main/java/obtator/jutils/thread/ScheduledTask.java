package obtator.jutils.thread;

/**
 * A task of the shared snooze timer: runs once or periodically, and may be suspended.
 */
public abstract class ScheduledTask extends DelayedTask {

    public abstract void runTask();

    public abstract void restart();

    public abstract void cancel();

    public abstract void setActive(boolean active);

    public abstract void setPeriod(int millis);

    public abstract void update(int progress, int maximum);

    /** A task that runs every period milliseconds once restarted. */
    public static ScheduledTask repeating(int period, Runnable task) {
        return jutils.thread.SnoozeTimerTask.scheduleRepeating(period, task);
    }
}
