package obtator.jutils.thread;

/**
 * A delayed task on the event thread, created stopped (after, create) or started (schedule).
 */
public class DelayedRunner extends DelayedTask {

    DelayedRunner(int delay, Runnable task) {
        super(delay, task);
    }

    public static DelayedRunner after(int delay, Runnable task) {
        return new DelayedRunner(delay, task);
    }

    public static DelayedRunner create(int delay, Runnable task) {
        return new DelayedRunner(delay, task);
    }

    public static DelayedRunner schedule(int delay, Runnable task) {
        DelayedRunner r = new DelayedRunner(delay, task);
        r.start();
        return r;
    }
}
