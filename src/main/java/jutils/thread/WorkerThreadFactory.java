package jutils.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the daemon threads of the background task pool.
 */
class WorkerThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "BackgroundTask-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
