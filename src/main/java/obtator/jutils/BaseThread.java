package obtator.jutils;

public class BaseThread extends Thread {

    public BaseThread(String name) {
        super(name);
        setDaemon(true);
    }

    /** Sleeps; false when interrupted. */
    public boolean sleepFor(long ms) {
        return DebugFlags.sleep(ms);
    }
}
