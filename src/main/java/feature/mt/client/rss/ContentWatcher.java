package feature.mt.client.rss;

/**
 * Hears the status texts of an article's content while it loads.
 */
public interface ContentWatcher {

    void onText(String text);
}
