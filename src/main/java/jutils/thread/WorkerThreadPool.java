package jutils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool that runs background tasks.
 */
class WorkerThreadPool extends ThreadPoolExecutor {

    WorkerThreadPool(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }
}
