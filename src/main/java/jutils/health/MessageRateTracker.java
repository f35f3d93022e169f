package jutils.health;

/**
 * Counts the messages of one type and their handling time over a window.
 */
class MessageRateTracker {

    private final long window;
    private final long interval;
    private long windowStart = System.currentTimeMillis();
    private long count;
    private long nanos;
    private boolean rateReported;
    private boolean loadReported;

    MessageRateTracker(long window, long interval) {
        this.window = window;
        this.interval = interval;
    }

    synchronized void record(long elapsedNanos) {
        long now = System.currentTimeMillis();
        if (now - windowStart > window) {
            windowStart = now;
            count = 0;
            nanos = 0;
        }
        count++;
        nanos += elapsedNanos;
    }

    /** Messages per interval within the current window. */
    synchronized long getMessageCount() {
        long elapsed = Math.max(interval, System.currentTimeMillis() - windowStart);
        return count * interval / elapsed;
    }

    /** Handling time in milliseconds within the current window. */
    synchronized double getProcessingTime() {
        return nanos / 1000000.0;
    }

    boolean isRateReported() { return rateReported; }
    void setRateReported(boolean b) { rateReported = b; }
    boolean isLoadReported() { return loadReported; }
    void setLoadReported(boolean b) { loadReported = b; }
}
