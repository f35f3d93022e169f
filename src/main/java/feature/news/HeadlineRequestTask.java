/*
 * Asks for headlines over the HTTPS path. After auth the base class fetches properties, onResult
 * lets NewsResultParser.parseHeadlines fill the ArticleCallback, and errors go to the callback's
 * onError.
 */
package feature.news;

import feature.mt.client.NewsResultParser;
import feature.mt.client.rss.ArticleCallback;
import feature.mt.shared.NewsRequestData;

import java.util.Properties;

import jclient.ClientApplication;

class HeadlineRequestTask extends NewsRequestBase {

    final ArticleCallback callback;
    final ReutersHttpsSupplier supplier;

    HeadlineRequestTask(
            ReutersHttpsSupplier supplier,
            ReutersHttpsSupplier queue,
            NewsRequestData requestData,
            String symbolKey,
            ArticleCallback callback) {
        // The three-argument base constructor leaves retry off, so NewsFetchTask always uses a
        // single ReutersHttpClient.fetch for this task.
        super(queue, requestData, symbolKey);
        this.supplier = supplier;
        this.callback = callback;
    }

    @Override
    public boolean isAvailable() {
        return ClientApplication.getInstance().getSession().getEntitlements().getNews().isEnabled();
    }

    @Override
    protected void onError(String errorString) {
        callback.onError(errorString);
    }

    @Override
    protected void onResult(Properties rawHeadlines) {
        NewsResultParser.parseHeadlines(rawHeadlines, callback);
    }
}
