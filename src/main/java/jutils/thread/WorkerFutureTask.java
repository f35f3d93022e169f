package jutils.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The future of a background task; when it completes, the task finishes on the event thread.
 */
class WorkerFutureTask extends FutureTask {
    final BackgroundTask task;

    WorkerFutureTask(BackgroundTask task, Callable callable) {
        super(callable);
        this.task = task;
    }

    protected void done() {
        BackgroundTask.finishOf(task);
    }
}
