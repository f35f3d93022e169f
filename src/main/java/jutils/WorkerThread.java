package jutils;

/**
 * Daemon background thread; an uncaught throwable is logged.
 */
public class WorkerThread extends Thread {

    public WorkerThread(String name) {
        super(name);
        setDaemon(true);
    }

    public WorkerThread(Runnable target, String name) {
        super(target, name);
        setDaemon(true);
    }

    public void run() {
        try {
            super.run();
        }
        catch (RuntimeException e) {
            Logger.logError("Worker " + getName() + " failed", e);
        }
    }
}
