package feature.rss.details;

import java.util.Collection;
import java.util.Iterator;

/**
 * The holder's listeners hear that its content arrived and is being laid out.
 */
class LoadStartTask implements Runnable {

    final NewsreadContentHolder holder;

    LoadStartTask(NewsreadContentHolder holder) {
        this.holder = holder;
    }

    public void run() {
        Collection listeners = NewsreadContentHolder.copyListenersOf(holder);
        if (listeners == null) {
            return;
        }
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            ((DetailsCallback) iter.next()).onStart();
        }
    }
}
