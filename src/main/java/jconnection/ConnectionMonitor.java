package jconnection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obtator.jconnection.ConnectionError;

import jutils.Logger;

/**
 * Tells its listeners when the server connection drops and when the login comes back.
 */
public class ConnectionMonitor {
    private final List<ConnectionStateListener> listeners = new CopyOnWriteArrayList<ConnectionStateListener>();

    public void addListener(ConnectionStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionStateListener listener) {
        listeners.remove(listener);
    }

    public void fireLost(ConnectionError error) {
        for (ConnectionStateListener l : listeners) {
            try {
                l.connectionLost(error);
            } catch (RuntimeException e) {
                Logger.error("connection listener failed", e);
            }
        }
    }

    public void fireRestored() {
        for (ConnectionStateListener l : listeners) {
            try {
                l.connectionRestored();
            } catch (RuntimeException e) {
                Logger.error("connection listener failed", e);
            }
        }
    }
}
