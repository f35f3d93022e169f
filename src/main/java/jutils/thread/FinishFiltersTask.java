package jutils.thread;

import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Shows elapsed time on a progress bar while a long operation runs; after the timeout the timer
 * stops and the end action runs once.
 */
class FinishFiltersTask {
    private final JProgressBar progressBar;
    private final Runnable endAction;
    private final long threshold;
    private final long timeout;
    private final int offset;
    private final int finishGracePeriod;
    private final Timer timer;
    private long startTime;
    private volatile boolean finished;

    FinishFiltersTask(JProgressBar progressBar, Runnable endAction, long threshold, long timeout, int offset) {
        this.progressBar = progressBar;
        this.endAction = endAction;
        this.threshold = threshold;
        this.timeout = timeout;
        this.offset = Math.max(1, offset);
        this.finishGracePeriod = (int) (timeout / this.offset);
        progressBar.setMaximum(finishGracePeriod);
        progressBar.setStringPainted(true);
        timer = new Timer(this.offset, new ElapsedProgressListener(this));
    }

    void start() {
        startTime = System.currentTimeMillis();
        finished = false;
        timer.start();
    }

    void finish() {
        finished = true;
    }

    void stopTimer() {
        timer.stop();
    }

    String formatElapsed(long millis) {
        long s = millis / 1000;
        return s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
    }

    static long getStartTime(FinishFiltersTask t) { return t.startTime; }
    static long getThreshold(FinishFiltersTask t) { return t.threshold; }
    static boolean isFinished(FinishFiltersTask t) { return t.finished; }
    static long getTimeout(FinishFiltersTask t) { return t.timeout; }
    static int getOffset(FinishFiltersTask t) { return t.offset; }
    static int getFinishGracePeriod(FinishFiltersTask t) { return t.finishGracePeriod; }
    static JProgressBar getProgressBar(FinishFiltersTask t) { return t.progressBar; }
    static Runnable getEndAction(FinishFiltersTask t) { return t.endAction; }
}
