package feature.rss.details;

import java.util.Collection;

/**
 * The article went to the browser to print: the holder's listeners hear that it is done, and the
 * holder ends.
 */
class PrintLaunchedTask implements Runnable {

    final NewsreadContentHolder holder;

    PrintLaunchedTask(NewsreadContentHolder holder) {
        this.holder = holder;
    }

    public void run() {
        Collection listeners = NewsreadContentHolder.copyListenersOf(holder);
        if (listeners != null) {
            new ContentHolderNotifier(holder, listeners).run();
        }
        holder.destroy();
    }
}
