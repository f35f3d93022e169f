/*
 * Asks for a story over the HTTPS path. After auth the base class fetches properties, onResult
 * builds a ReutersStory from them for the StoryCallback, and errors are passed straight on.
 */
package feature.news;

import feature.mt.client.rss.StoryCallback;
import feature.mt.shared.NewsRequestData;
import feature.mt.shared.reuters.ReutersStory;

import java.util.Properties;

import jclient.ClientApplication;

class StoryRequestTask extends NewsRequestBase {

    final StoryCallback callback;
    final ReutersHttpsSupplier supplier;

    StoryRequestTask(
            ReutersHttpsSupplier supplier,
            ReutersHttpsSupplier queue,
            NewsRequestData requestData,
            String symbolKey,
            StoryCallback callback) {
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
        // An exception thrown while building the story is caught in NewsResultTask and reported
        // through onError.
        callback.onStory(
            ReutersStory.fromProperties(rawHeadlines));
    }
}
