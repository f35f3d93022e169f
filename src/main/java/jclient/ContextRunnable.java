/*
 * Holds a runner, an order context and a task, and on run passes all three to TaskRunner.execute.
 */
package jclient;

class ContextRunnable implements Runnable {

    ContextRunnable(TaskRunner _runner, Order context, Runnable task) {
        this.owner = _runner;
        this.context = context;
        this.task = task;
    }

    public void run() {
        TaskRunner.execute(owner, context, task);
    }

    final Order context;
    final Runnable task;
    final TaskRunner owner;

}
