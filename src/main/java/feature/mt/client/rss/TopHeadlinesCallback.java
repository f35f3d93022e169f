package feature.mt.client.rss;

public interface TopHeadlinesCallback extends StoryCallback {
}
