package jutils.thread;

import java.beans.PropertyChangeEvent;

/**
 * Fires one property change event of a background task on the event thread.
 */
class NewsItem implements Runnable {
    final EdtPropertyChangeSupport support;
    final PropertyChangeEvent event;

    NewsItem(EdtPropertyChangeSupport support, PropertyChangeEvent event) {
        this.support = support;
        this.event = event;
    }

    public void run() {
        support.firePropertyChange(event);
    }
}
