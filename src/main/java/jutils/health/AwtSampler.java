package jutils.health;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.util.TimerTask;

/**
 * Timer task that posts a probe to the event thread on every run and records how long it waited
 * (the event thread's delay); a probe still waiting at the next run counts as a timeout. It also
 * puts a TrackedEventQueue in place to know who posted slow events.
 */
public class AwtSampler extends TimerTask {

    private static final long PERIOD_MS = 5000L;

    private final TrackedEventQueue eventQueue = new TrackedEventQueue();
    private TimedSampleList delays = new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS);
    private TimedSampleList timeouts = new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS);
    private volatile long pendingSince;

    public AwtSampler() {
        if (!GraphicsEnvironment.isHeadless()) {
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(eventQueue);
            EventQueue.invokeLater(() -> eventQueue.setEventThread(Thread.currentThread()));
        }
    }

    public TrackedEventQueue getEventQueue() {
        return eventQueue;
    }

    public synchronized void reset() {
        delays = new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS);
        timeouts = new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS);
    }

    public void run() {
        if (pendingSince != 0) {
            synchronized (this) {
                timeouts.addSample(new Sample(1));
            }
            return;
        }
        final long posted = System.currentTimeMillis();
        pendingSince = posted;
        EventQueue.invokeLater(() -> {
            long delay = System.currentTimeMillis() - posted;
            synchronized (AwtSampler.this) {
                delays.addSample(new Sample(delay));
            }
            pendingSince = 0;
        });
    }

    /** Percent of the last minute the event thread kept probes waiting. */
    public synchronized double awtLoad() {
        double avg = delays.average(TimedSampleList.ONE_MINUTE_MS);
        return Double.isNaN(avg) ? 0.0 : Math.min(100.0, avg * 100.0 / PERIOD_MS);
    }

    public synchronized String awtMs1Min() { return delays.formatAverage(TimedSampleList.ONE_MINUTE_MS); }
    public synchronized String awtMs5Min() { return delays.formatAverage(TimedSampleList.FIVE_MINUTES_MS); }
    public synchronized String awtMs30Min() { return delays.formatAverage(TimedSampleList.THIRTY_MINUTES_MS); }
    public synchronized String timeouts1Min() { return timeouts.formatTotal(TimedSampleList.ONE_MINUTE_MS); }
    public synchronized String timeouts5Min() { return timeouts.formatTotal(TimedSampleList.FIVE_MINUTES_MS); }
    public synchronized String timeouts30Min() { return timeouts.formatTotal(TimedSampleList.THIRTY_MINUTES_MS); }

    /** The thread's name and stack, one frame a line; with daemonInfo also whether it is a daemon. */
    public static StringBuilder formatStack(Thread thread, StackTraceElement[] stack, boolean daemonInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append('"').append(thread.getName()).append('"');
        if (daemonInfo && thread.isDaemon()) {
            sb.append(" daemon");
        }
        sb.append(System.lineSeparator());
        for (int i = 0; stack != null && i < stack.length; i++) {
            sb.append("\tat ").append(stack[i]).append(System.lineSeparator());
        }
        return sb;
    }
}
