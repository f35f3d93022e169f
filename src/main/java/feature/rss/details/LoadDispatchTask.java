package feature.rss.details;

import java.util.Collection;
import java.util.Iterator;

import feature.news.NewsSymbol;

/**
 * Hands the holder's content (a text handle and its options) to its listeners.
 */
class LoadDispatchTask implements Runnable {

    final NewsreadContentHolder holder;
    final NewsSymbol handle;
    final LoadOptions options;

    LoadDispatchTask(NewsreadContentHolder holder, NewsSymbol handle, LoadOptions options) {
        this.holder = holder;
        this.handle = handle;
        this.options = options;
    }

    public void run() {
        Collection listeners = NewsreadContentHolder.copyListenersOf(holder);
        if (listeners == null) {
            return;
        }
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            ((DetailsCallback) iter.next()).onContentLoaded(holder, handle, options);
        }
    }
}
