package feature.mt.client.news;

import feature.mt.client.NewsResultParser;
import feature.mt.client.rss.ArticleCallback;
import feature.news.HmdsNewsSupplier;

public class ArticleResponseHandler extends AbstractResponseHandler {

    private final ArticleCallback callback;

    public ArticleResponseHandler(HmdsNewsSupplier transport, ArticleCallback callback) {
        super(transport);
        this.callback = callback;
    }

    protected void deliver(NewsResult result) {
        NewsResultParser.parseArticle(result.toProperties(), callback);
    }

    protected void fail(String message) {
        callback.onError(message);
    }
}
