package feature.mt.client.rss;

/**
 * Receives the answer to an article request.
 */
public interface ArticleCallback {

    void onError(String message);
}
