/*
 * Delivers one onHolderReady notification for a content holder to each DetailsCallback in a
 * collection captured at construction, as a Runnable that the caller can run on any thread it
 * chooses.
 */
package feature.rss.details;

import java.util.Collection;
import java.util.Iterator;

class ContentHolderNotifier implements Runnable {

    public void run() {

      Iterator iter = collection.iterator();
      while (iter.hasNext()) {
        // Elements are cast without a check, so the collection must hold only DetailsCallback
        // instances or a ClassCastException ends the loop.
        DetailsCallback listener = (DetailsCallback) iter.next();
        listener.onHolderReady(holder);
        if (0 != NewsreadContentHolder.branchGuard)
          break;
      }
    }

    final Collection collection;
    final NewsreadContentHolder holder;

    ContentHolderNotifier(
                                  NewsreadContentHolder holder2, Collection listeners2) {

      holder = holder2;
      collection = listeners2;
    }
}
