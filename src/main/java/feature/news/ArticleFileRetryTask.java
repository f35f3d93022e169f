/*
 * Wraps one article-file request so a dispatcher can run it later on a given NewsRequestHandler.
 * perform sends the query, and any exception reaches the callback as an error message instead of
 * propagating.
 */
package feature.news;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.shared.reuters.ArticleQuery;

/**
 * A task that runs an article file request on a request handler.
 */
class ArticleFileRetryTask extends RequestTask {

    final ArticleQuery request;
    final ArticleCallback callback;
    final RequestDispatcher owner;

    ArticleFileRetryTask(
            RequestDispatcher owner,
            NewsRequestHandler delegate,
            ArticleQuery request,
            ArticleCallback callback) {
        super(delegate);
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected void perform(NewsRequestHandler delegate) {
        // Any exception, a NewsRequestException included, becomes callback.onError. The message
        // passed on may be null when the exception carries none.
        try {
            delegate.requestArticle(request, callback);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
