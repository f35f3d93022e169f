package jutils;

/**
 * The work that a ScheduledTask runs.
 */
class ScheduledTaskOwner {
    private final Runnable work;

    ScheduledTaskOwner(Runnable work) {
        this.work = work;
    }

    static void runScheduled(ScheduledTaskOwner owner) {
        try {
            owner.work.run();
        }
        catch (RuntimeException e) {
            Logger.logError("Scheduled task failed", e);
        }
    }
}
