package jutils;

/**
 * Daemon thread with a name; an uncaught throwable is logged.
 */
public class NamedThread extends Thread {

    public NamedThread(String name) {
        super(name);
        init();
    }

    public NamedThread(Runnable target, String name) {
        super(target, name);
        init();
    }

    private void init() {
        setDaemon(true);
        setUncaughtExceptionHandler((t, e) -> Logger.logError("Uncaught in thread " + t.getName(), e));
    }
}
