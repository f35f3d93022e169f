package obtator.jutils;

/**
 * A named thread that runs its own run() or the task it was given.
 */
public class ApplyFiltersTask extends Thread {

    public ApplyFiltersTask(String name) {
        super(name);
        setDaemon(true);
    }

    public ApplyFiltersTask(Runnable task, String name) {
        super(task, name);
        setDaemon(true);
    }
}
