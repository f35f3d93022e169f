package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application's periodic updates: each update() runs every registered task once, in the order
 * they were added (the option models' paced recalculation is driven from here).
 */
public class PeriodicUpdater {

    private final List<Runnable> tasks = new CopyOnWriteArrayList<Runnable>();

    public void add(Runnable task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    public void remove(Runnable task) {
        tasks.remove(task);
    }

    /** Runs the updates now rather than at their next turn. */
    public void trigger() {
        update();
    }

    public void update() {
        for (Runnable task : tasks) {
            try {
                task.run();
            } catch (RuntimeException e) {
                jutils.Logger.error(e);
            }
        }
    }
}
