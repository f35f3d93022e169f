package feature.mt.client.news;

import feature.mt.client.rss.StoryCallback;
import feature.mt.shared.reuters.ReutersStory;
import feature.news.HmdsNewsSupplier;

/**
 * Headlines or story text: every answer reaches the callback as one story.
 */
public class HeadlinesResponseHandler extends AbstractResponseHandler {

    private final StoryCallback callback;

    public HeadlinesResponseHandler(HmdsNewsSupplier transport, StoryCallback callback) {
        super(transport);
        this.callback = callback;
    }

    protected void deliver(NewsResult result) {
        callback.onStory(ReutersStory.fromProperties(result.toProperties()));
    }

    protected void fail(String message) {
        callback.onError(message);
    }
}
