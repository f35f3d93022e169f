package feature.mt.client.rss;

public interface MoreHeadlinesCallback extends StoryCallback {
}
