package feature.mt.client.rss;

import feature.mt.shared.reuters.ReutersArticle;

/**
 * Receives the details of one story, or why they could not be fetched.
 */
public interface ChainsCallback {

    void onArticle(ReutersArticle article);

    void onError(String message);
}
