package jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread once the triggers have paused for the delay: many triggers
 * within the delay run it once.
 */
public class Debouncer {

    private final Timer timer;

    private Debouncer(int delay, final Runnable task) {
        timer = new Timer(delay, e -> task.run());
        timer.setRepeats(false);
    }

    public static Debouncer create(int delay, Runnable task) {
        return new Debouncer(delay, task);
    }

    public void trigger() {
        timer.restart();
    }

    public void cancel() {
        timer.stop();
    }
}
