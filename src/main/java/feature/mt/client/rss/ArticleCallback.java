package feature.mt.client.rss;

import feature.mt.shared.reuters.ReutersArticle;

/**
 * Receives the answer to an article request.
 */
public interface ArticleCallback {

    void onArticle(ReutersArticle article);

    void onError(String message);
}
