package feature.rss.details;

import feature.news.NewsSymbol;

/**
 * Hears what happens to a news holder's content. A listener takes the events it needs; where two
 * names stand for one event (content loaded / content, text / status changed, holder ready /
 * holder changed, load started / start) the first passes it on to the second.
 */
public interface DetailsCallback {

    /** The content is loaded: its text, and how to show it. */
    default void onContentLoaded(NewsreadContentHolder holder, NewsSymbol symbol, DetailsOptions options) {
        onContent(holder, symbol, options);
    }

    default void onContent(NewsreadContentHolder holder, NewsSymbol symbol, DetailsOptions options) {
    }

    default void onLoadStarted() {
        onStart();
    }

    default void onStart() {
    }

    default void onLoadFinished() {
    }

    /** A status text of the load, such as a retry's wait or a failure. */
    default void onText(String text) {
        onStatusChanged(text);
    }

    default void onStatusChanged(String text) {
    }

    /** The holder has done its work (its article went elsewhere, e.g. to the browser). */
    default void onHolderReady(NewsreadContentHolder holder) {
        onHolderChanged(holder);
    }

    default void onHolderChanged(NewsreadContentHolder holder) {
    }

    /** The holder was destroyed. */
    default void onClose() {
    }

    default void onCancel() {
    }

    default void onUpdate() {
    }

    default void onStop() {
    }

    default void onReset() {
    }
}
