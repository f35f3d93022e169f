package jclient;

/**
 * How the session runs: connected to the broker's server (its requests go to the server) or not.
 */
public class SessionEnvironment {
    private final ClientApplication app;

    public SessionEnvironment(ClientApplication app) {
        this.app = app;
    }

    /** Logged in to the broker's server. */
    public boolean isIbMode() {
        return app.isConnected();
    }
}
