package jutils.health;

/**
 * Measures the busy share of the event thread over a sliding window: a sampler task posts a probe
 * every bucket and counts the time the probe waited.
 */
class SlidingCounter {

    private final long bucket;
    private final long[] waits;
    private int filled;
    private int next;
    private volatile boolean closed;
    private final java.util.Timer timer = new jutils.async.NamedTimer("AwtLoadMeter", true);

    SlidingCounter(long window, long bucket) {
        this.bucket = bucket;
        this.waits = new long[(int) Math.max(1, window / bucket)];
        timer.schedule(new Probe(this), bucket, bucket);
    }

    synchronized void add(long waitMillis) {
        waits[next] = waitMillis;
        next = (next + 1) % waits.length;
        filled = Math.min(filled + 1, waits.length);
    }

    /** True once the whole window has been measured. */
    synchronized boolean isMeasured() {
        return filled == waits.length;
    }

    /** Milliseconds the event thread was busy per window, estimated from the probe waits. */
    synchronized double getLoad() {
        long total = 0;
        for (int i = 0; i < filled; i++) {
            total += Math.min(waits[i], bucket);
        }
        return filled == 0 ? 0.0 : total * (double) waits.length / filled;
    }

    boolean isClosed() {
        return closed;
    }

    void close() {
        closed = true;
        timer.cancel();
    }

    /** Posts a probe to the event thread and records how long it waited there. */
    static class Probe extends java.util.TimerTask {
        final SlidingCounter counter;

        Probe(SlidingCounter counter) {
            this.counter = counter;
        }

        public void run() {
            if (counter.isClosed()) {
                cancel();
                return;
            }
            final long posted = System.currentTimeMillis();
            java.awt.EventQueue.invokeLater(() -> counter.add(System.currentTimeMillis() - posted));
        }
    }
}
