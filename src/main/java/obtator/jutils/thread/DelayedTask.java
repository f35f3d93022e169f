package obtator.jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread once its delay has passed. restart() starts the delay again, so
 * a burst of restarts runs the task once.
 */
public class DelayedTask {

    private final Timer timer;

    /** For subclasses that schedule themselves and override restart() and cancel(). */
    protected DelayedTask() {
        timer = null;
    }

    protected DelayedTask(int delay, Runnable task) {
        timer = new Timer(delay, e -> task.run());
        timer.setRepeats(false);
    }

    /** A task that waits for start() or restart(). */
    public static DelayedTask create(int delay, Runnable task) {
        return new DelayedTask(delay, task);
    }

    /** Runs the task once after the delay. */
    public static DelayedTask schedule(int delay, Runnable task) {
        DelayedTask t = create(delay, task);
        t.start();
        return t;
    }

    public void start() {
        restart();
    }

    /** Starts the delay unless it is already running. */
    public void schedule() {
        if (timer == null) {
            restart();
        }
        else if (!timer.isRunning()) {
            timer.start();
        }
    }

    public void restart() {
        timer.restart();
    }

    public void cancel() {
        timer.stop();
    }

    public void setDelay(int delay) {
        timer.setInitialDelay(delay);
        timer.setDelay(delay);
    }
}
