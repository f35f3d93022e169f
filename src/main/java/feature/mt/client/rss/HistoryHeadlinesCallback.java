package feature.mt.client.rss;

public interface HistoryHeadlinesCallback extends StoryCallback {
}
