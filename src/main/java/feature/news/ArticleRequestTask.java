/*
 * Asks for one article over the HTTPS news path. Once an auth status arrives, the inherited
 * NewsRequestBase flow fetches properties, and this class turns them into results for an
 * ArticleCallback through NewsResultParser.parseArticle, or passes errors straight on.
 */
package feature.news;

import feature.mt.client.NewsResultParser;
import feature.mt.client.rss.ArticleCallback;
import feature.mt.shared.NewsRequestData;

import java.util.Properties;

import jclient.ClientApplication;

class ArticleRequestTask extends NewsRequestBase {

    final ArticleCallback callback;
    final ReutersHttpsSupplier supplier;

    ArticleRequestTask(
            ReutersHttpsSupplier supplier,
            ReutersHttpsSupplier queue,
            NewsRequestData requestData,
            String symbolKey,
            boolean retryEnabled,
            ArticleCallback callback) {
        // The base class uses queue, not supplier, to run the fetch and deliver its result.
        // retryEnabled makes NewsFetchTask call fetchWithRetry.
        super(queue, requestData, symbolKey, retryEnabled);
        this.supplier = supplier;
        this.callback = callback;
    }

    @Override
    public boolean isAvailable() {
        // Availability follows the session's news entitlement, and NewsRequestBase.isValid also
        // requires it.
        return ClientApplication.getInstance().getSession().getEntitlements().getNews().isEnabled();
    }

    @Override
    protected void onError(String errorString) {
        callback.onError(errorString);
    }

    @Override
    protected void onResult(Properties rawHeadlines) {
        NewsResultParser.parseArticle(rawHeadlines, callback);
    }
}
