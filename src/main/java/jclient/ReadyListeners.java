package jclient;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import feature.welcome.ReadyListener;

/**
 * Listeners told once the program has started: the main window is up. One added later is told at
 * once.
 */
public class ReadyListeners {
    private final List<ReadyListener> listeners = new ArrayList<ReadyListener>();
    private boolean ready;

    public synchronized void add(ReadyListener listener) {
        if (ready) {
            SwingUtilities.invokeLater(listener::onReady);
        } else {
            listeners.add(listener);
        }
    }

    public synchronized void remove(ReadyListener listener) {
        listeners.remove(listener);
    }

    /** The program is up: tells the listeners on the event thread. */
    public void fire() {
        List<ReadyListener> now;
        synchronized (this) {
            ready = true;
            now = new ArrayList<ReadyListener>(listeners);
            listeners.clear();
        }
        for (ReadyListener l : now) {
            SwingUtilities.invokeLater(l::onReady);
        }
    }
}
