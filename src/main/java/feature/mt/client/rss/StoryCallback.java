package feature.mt.client.rss;

import feature.mt.shared.reuters.ReutersStory;

/**
 * Receives the headlines or text a news request returned, or why it failed.
 */
public interface StoryCallback {

    void onStory(ReutersStory story);

    void onError(String message);
}
