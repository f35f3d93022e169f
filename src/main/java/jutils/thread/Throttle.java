package jutils.thread;

/**
 * Lets an action through at most once per interval.
 */
public class Throttle {

    private final int interval;
    private final Runnable task;
    private long last;
    private boolean cancelled;
    private boolean pending;
    private int generation;
    private boolean running;

    public Throttle(int interval) {
        this(null, interval);
    }

    /** A throttle that runs the task on the event thread when triggered. */
    public Throttle(Runnable task, int interval) {
        this.task = task;
        this.interval = interval;
    }

    /**
     * Runs the task now when the interval since the last run has passed, else once at the end of
     * the interval however often it is triggered until then.
     */
    public synchronized void trigger() {
        // a trigger while the task runs comes from the task itself
        if (task == null || pending || running) {
            return;
        }
        long wait = interval - (System.currentTimeMillis() - last);
        pending = true;
        final int scheduled = generation;
        javax.swing.Timer timer = new javax.swing.Timer((int) Math.max(0, wait), new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                synchronized (Throttle.this) {
                    if (scheduled != generation) {
                        return;
                    }
                    pending = false;
                    last = System.currentTimeMillis();
                    running = true;
                }
                try {
                    task.run();
                } finally {
                    synchronized (Throttle.this) {
                        running = false;
                    }
                }
            }
        });
        timer.setRepeats(false);
        timer.start();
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
        // a run that was waiting is dropped; a later trigger schedules a new one
        generation++;
        pending = false;
    }
}
