package jutils.thread;

import javax.swing.Timer;

/**
 * Runs on the event thread once its delay has passed; restart() starts the delay again.
 * Subclasses override run(); create() wraps a Runnable.
 */
public class DelayedTask implements Runnable {

    private final Timer timer;
    private final Runnable target;

    protected DelayedTask(int delay) {
        this(delay, null);
    }

    private DelayedTask(int delay, Runnable target) {
        this.target = target;
        timer = new Timer(delay, e -> run());
        timer.setRepeats(false);
    }

    public static DelayedTask create(int delay, Runnable task) {
        return new DelayedTask(delay, task);
    }

    public void run() {
        if (target != null) {
            target.run();
        }
    }

    public void start() { timer.restart(); }
    public void restart() { timer.restart(); }
    public void update() { timer.restart(); }

    /** Starts the delay unless it is already running. */
    public void schedule() {
        if (!timer.isRunning()) {
            timer.start();
        }
    }

    public void cancel() { timer.stop(); }
    public void destroy() { timer.stop(); }

    public void setDelay(int delay) {
        timer.setInitialDelay(delay);
        timer.setDelay(delay);
    }
}
