package feature.rss.details;

import java.util.Collection;
import java.util.Iterator;

/**
 * The listeners of a destroyed holder hear that it closed.
 */
class ListenersClearedTask implements Runnable {

    final NewsreadContentHolder holder;
    final Collection listeners;

    ListenersClearedTask(NewsreadContentHolder holder, Collection listeners) {
        this.holder = holder;
        this.listeners = listeners;
    }

    public void run() {
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            ((DetailsCallback) iter.next()).onClose();
        }
    }
}
