package jutils;

/**
 * Thread of the program; an uncaught throwable is logged.
 */
public class AppThread extends Thread {

    public AppThread(Runnable target, String name) {
        super(target, name);
        init();
    }

    public AppThread(String name, ThreadGroup group) {
        super(group, name);
        init();
    }

    private void init() {
        setUncaughtExceptionHandler((t, e) -> Logger.logError("Uncaught in thread " + t.getName(), e));
    }
}
