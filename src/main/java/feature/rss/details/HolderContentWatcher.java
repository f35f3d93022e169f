package feature.rss.details;

import jutils.Logger;

import feature.mt.client.rss.ContentWatcher;

/**
 * Passes the status texts of a holder's content on to the holder's listeners.
 */
class HolderContentWatcher implements ContentWatcher {

    final NewsreadContentHolder holder;

    HolderContentWatcher(NewsreadContentHolder holder) {
        this.holder = holder;
    }

    public void onText(String text) {
        Logger.invokeLater(new TextNotifier(holder, text));
    }
}
