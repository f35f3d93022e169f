package feature.news;

/**
 * The news requests of the session; the application's RequestDispatcher.
 */
public abstract class NewsSession extends NewsSupplierBase {

    /** Asks for the request's article; its answer goes to the request unless it was cancelled. */
    public void send(final feature.mt.client.rss.NewsRequest request) {
        try {
            requestArticle(new feature.mt.shared.reuters.ArticleRequest(request.getEventId(), null, request.getSource(), "en"),
                    new feature.mt.client.rss.ArticleListener() {
                        public void onArticle(feature.mt.shared.reuters.ReutersArticle result) {
                            if (!request.isCancelled()) {
                                request.onNews(new feature.mt.shared.reuters.ReutersNews(request.getEventId(), result.getHeadline(), result.getBody()));
                            }
                        }

                        public void onError(String message) {
                            if (!request.isCancelled()) {
                                request.onMessage(message, null);
                            }
                        }
                    });
        } catch (Exception e) {
            request.onMessage(String.valueOf(e.getMessage()), e);
        }
    }

    public void cancel(feature.mt.client.rss.NewsRequest request) {
        request.cancel();
    }
}
