package iserver;

/**
 * Whether the program is shutting down; set by the shutdown hook.
 */
public class AppState {
    private static final AppState instance = new AppState();
    private volatile boolean shuttingDown;

    private AppState() {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> shuttingDown = true, "AppStateShutdown"));
    }

    public static AppState getInstance() {
        return instance;
    }

    public boolean isShuttingDown() {
        return shuttingDown;
    }

    public void setShuttingDown(boolean shuttingDown) {
        this.shuttingDown = shuttingDown;
    }
}
