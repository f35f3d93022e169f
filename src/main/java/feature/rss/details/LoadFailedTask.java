package feature.rss.details;

import java.util.Collection;
import java.util.Iterator;

/**
 * The holder's listeners hear why its content could not be loaded.
 */
class LoadFailedTask implements Runnable {

    final NewsreadContentHolder holder;
    final String error;

    LoadFailedTask(NewsreadContentHolder holder, String error) {
        this.holder = holder;
        this.error = error;
    }

    public void run() {
        Collection listeners = NewsreadContentHolder.copyListenersOf(holder);
        if (listeners == null) {
            return;
        }
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            DetailsCallback listener = (DetailsCallback) iter.next();
            listener.onText(error);
            listener.onCancel();
        }
    }
}
