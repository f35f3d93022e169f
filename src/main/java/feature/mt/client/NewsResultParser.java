package feature.mt.client;

import java.util.Properties;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.shared.reuters.ReutersArticle;

/**
 * Turns fetched properties into an article for the callback, or an error when the keys it needs
 * are missing.
 */
public class NewsResultParser {

    /**
     * An article needs a body ("b").
     */
    public static void parseArticle(Properties result, ArticleCallback callback) {
        if (result == null || !result.containsKey("b")) {
            callback.onError("No article was retrieved");
            return;
        }
        callback.onArticle(ReutersArticle.fromProperties(result));
    }

    /**
     * A details answer needs at least a headline ("h").
     */
    public static void parseHeadlines(Properties result, ArticleCallback callback) {
        if (result == null || !result.containsKey("h")) {
            callback.onError("No headline was retrieved");
            return;
        }
        callback.onArticle(ReutersArticle.fromProperties(result));
    }
}
