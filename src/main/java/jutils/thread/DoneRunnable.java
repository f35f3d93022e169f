package jutils.thread;

/**
 * Calls a background task's done() and marks it done; runs on the event thread.
 */
class DoneRunnable implements Runnable {
    final BackgroundTask task;

    DoneRunnable(BackgroundTask task) {
        this.task = task;
    }

    public void run() {
        task.done();
        BackgroundTask.setStateOf(task, SwingWorker$StateValue.DONE);
    }
}
