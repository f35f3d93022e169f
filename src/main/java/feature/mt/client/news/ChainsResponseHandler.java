package feature.mt.client.news;

import java.util.Properties;

import feature.mt.client.rss.ChainsCallback;
import feature.mt.shared.reuters.ReutersArticle;
import feature.news.HmdsNewsSupplier;

/**
 * Story details: an answer counts only with a headline ("h") and a body ("b").
 */
public class ChainsResponseHandler extends AbstractResponseHandler {

    private final ChainsCallback callback;

    public ChainsResponseHandler(HmdsNewsSupplier transport, ChainsCallback callback) {
        super(transport);
        this.callback = callback;
    }

    protected void deliver(NewsResult result) {
        Properties properties = result.toProperties();
        if (properties.containsKey("h") && properties.containsKey("b"))
            callback.onArticle(ReutersArticle.fromProperties(properties));
        else
            callback.onError("No article was retrieved");
    }

    protected void fail(String message) {
        callback.onError(message);
    }
}
