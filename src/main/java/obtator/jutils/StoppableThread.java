package obtator.jutils;

public class StoppableThread extends Thread {

    public StoppableThread(String name) {
        super(name);
        setDaemon(true);
    }

    /** Sleeps; false when interrupted. */
    public boolean pause(long ms) {
        return DebugFlags.sleep(ms);
    }
}
