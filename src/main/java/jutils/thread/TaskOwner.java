package jutils.thread;

import jutils.Logger;

/**
 * The work that an OwnerInvoker runs.
 */
class TaskOwner {
    private final Runnable work;

    TaskOwner(Runnable work) {
        this.work = work;
    }

    static void invoke(TaskOwner owner) {
        try {
            owner.work.run();
        }
        catch (RuntimeException e) {
            Logger.logError("Task failed", e);
        }
    }
}
