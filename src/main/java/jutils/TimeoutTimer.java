package jutils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import obtator.jutils.TimeoutEvent;
import obtator.jutils.TimeoutListener;

/**
 * Tells its listener when the time runs out after start, unless cancelled first.
 */
public class TimeoutTimer {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TimeoutTimer");
        t.setDaemon(true);
        return t;
    });

    private final String name;
    private final long timeoutMs;
    private final TimeoutListener listener;
    private ScheduledFuture<?> pending;

    public TimeoutTimer(String name, long timeoutMs, TimeoutListener listener) {
        this.name = name;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    /**
     * @param restart true restarts a running timer; false keeps it running
     */
    public synchronized void start(boolean restart) {
        if (pending != null && !pending.isDone()) {
            if (!restart)
                return;
            pending.cancel(false);
        }
        pending = TIMER.schedule(() -> listener.onTimeout(new TimeoutEvent(this)), timeoutMs, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel() {
        if (pending != null)
            pending.cancel(false);
        pending = null;
    }

    public synchronized boolean isRunning() {
        return pending != null && !pending.isDone();
    }

    public String toString() {
        return name;
    }
}
