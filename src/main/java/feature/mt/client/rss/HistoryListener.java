package feature.mt.client.rss;

public interface HistoryListener extends NewsListener, HistoryHeadlinesCallback {
}
