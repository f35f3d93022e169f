package jutils.thread;

import java.util.concurrent.Callable;

/**
 * Runs a background task's work, marking it started first.
 */
class WorkerCallable implements Callable {
    final BackgroundTask task;

    WorkerCallable(BackgroundTask task) {
        this.task = task;
    }

    public Object call() throws Exception {
        BackgroundTask.setStateOf(task, SwingWorker$StateValue.STARTED);
        return task.doInBackground();
    }
}
