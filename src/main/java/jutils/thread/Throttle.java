package jutils.thread;

/**
 * Lets an action through at most once per interval.
 */
public class Throttle {

    private final int interval;
    private long last;
    private boolean cancelled;

    public Throttle(int interval) {
        this.interval = interval;
    }

    /** True when the action may go now; a true request also starts a new interval. */
    public synchronized boolean allow(boolean request) {
        long now = System.currentTimeMillis();
        if (cancelled || now - last < interval) {
            return false;
        }
        if (request) {
            last = now;
        }
        return true;
    }

    public synchronized void cancel() {
        cancelled = true;
    }
}
