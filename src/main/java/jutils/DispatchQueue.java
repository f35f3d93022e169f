package jutils;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * Queues pairs of values and hands them, in order, to its handler on one background thread.
 */
public class DispatchQueue implements KeyedQueue {

    private final BiConsumer handler;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new HideColumnsTransition("DispatchQueue"));
    private final List pending = new ArrayList();

    public DispatchQueue(BiConsumer handler) {
        this.handler = handler;
    }

    public void enqueue(Object first, Object second) {
        synchronized (pending) {
            pending.add(new Object[] { first, second });
        }
        executor.execute(this::flush);
    }

    /** Hands every queued pair to the handler now, on the calling thread. */
    public void flush() {
        Object[][] items;
        synchronized (pending) {
            items = (Object[][]) pending.toArray(new Object[pending.size()][]);
            pending.clear();
        }
        for (int i = 0; i < items.length; i++) {
            try {
                handler.accept(items[i][0], items[i][1]);
            }
            catch (RuntimeException e) {
                Logger.logError("Dispatch failed", e);
            }
        }
    }

    /** The function whose calls run one after another on a queue of their own thread. */
    public static AsyncFunction wrap(final AsyncFunction function) {
        final DispatchQueue queue = new DispatchQueue((argument, callback) -> function.apply(argument, (jalrotor.models.ResultCallback) callback));
        return (argument, callback) -> queue.enqueue(argument, callback);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
