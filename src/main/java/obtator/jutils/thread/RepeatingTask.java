package obtator.jutils.thread;

import javax.swing.Timer;

/**
 * Runs a task on the event thread every period milliseconds after a first delay, until stopped.
 */
public class RepeatingTask {
    private final Timer timer;

    private RepeatingTask(int delay, int period, final Runnable task) {
        timer = new Timer(period, e -> task.run());
        timer.setInitialDelay(delay);
        timer.setRepeats(true);
    }

    public static RepeatingTask create(int delay, int period, Runnable task) {
        return new RepeatingTask(delay, period, task);
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    public boolean isRunning() {
        return timer.isRunning();
    }
}
