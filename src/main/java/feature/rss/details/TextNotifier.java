/*
 * Runnable that passes one text message to every listener in the collection that
 * NewsreadContentHolder.copyListenersOf returns for a holder.
 */
package feature.rss.details;

import java.util.Collection;
import java.util.Iterator;

class TextNotifier implements Runnable {
    public void run() {

      Collection listeners = NewsreadContentHolder
              .copyListenersOf(holder);
      if (0 == NewsreadContentHolder.branchGuard) {
        // A null collection ends the task without notifying anyone.
        if (listeners == null)
          return;
      }

      Iterator iter = listeners.iterator();
      while (iter.hasNext()) {
        DetailsCallback listener = (DetailsCallback) iter.next();
        listener.onText(text);
        if (0 != NewsreadContentHolder.branchGuard) {
          break;
        }
      }
    }
    final String text;

    final NewsreadContentHolder holder;

    TextNotifier(NewsreadContentHolder target, String msg) {

      holder = target;
      text = msg;
    }

}
