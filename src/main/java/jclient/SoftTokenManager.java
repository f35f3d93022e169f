package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The soft token's connection of the session (a second factor of the login). */
public class SoftTokenManager {
    private final Connection connection = new Connection();

    public Connection getConnection() {
        return connection;
    }

    public static class Connection {
        private final List<Runnable> disconnectListeners = new CopyOnWriteArrayList<Runnable>();
        private volatile boolean connected = true;

        public void addDisconnectListener(Runnable listener) {
            disconnectListeners.add(listener);
        }

        public boolean isConnected() {
            return connected;
        }

        /** Drops the connection as the network would: it is then not connected and its listeners are told. */
        public void simulateDisconnect() {
            connected = false;
            jutils.Logger.log("Soft token connection lost");
            for (Runnable listener : disconnectListeners) {
                listener.run();
            }
        }
    }
}
