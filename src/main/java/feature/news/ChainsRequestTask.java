/*
 * Asks for chain details over the HTTPS path and turns the fetched properties into a
 * ReutersArticle for a ChainsCallback. The base class runs the fetch after auth, and onResult
 * decides whether the reply holds an article.
 */
package feature.news;

import feature.mt.client.rss.ChainsCallback;
import feature.mt.shared.NewsRequestData;
import feature.mt.shared.reuters.ReutersArticle;

import java.util.Properties;

import jclient.ClientApplication;

class ChainsRequestTask extends NewsRequestBase {

    final ChainsCallback callback;
    final ReutersHttpsSupplier supplier;

    ChainsRequestTask(
            ReutersHttpsSupplier supplier,
            ReutersHttpsSupplier queue,
            NewsRequestData requestData,
            String symbolKey,
            ChainsCallback callback) {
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
        boolean paramBundle = NewsSupplierBase.debugFlag;
        // Outside debug, an article needs both the "h" and "b" keys. With only "h", the second
        // check fails and the callback gets "No article was retrieved"; with neither key, the
        // first check fails the same way.
        boolean rb = rawHeadlines.containsKey("h");
        if (!paramBundle) {
            if (!rb) {
                onError("No article was retrieved");
                return;
            }

            rb = rawHeadlines.containsKey("b");
        }
        if (rb) {
            callback.onArticle(
                ReutersArticle.fromProperties(rawHeadlines));
            if (!paramBundle) return;
        }
        onError("No article was retrieved");
    }
}
