package feature.mt.client.rss;

public interface TopListener extends NewsListener, TopHeadlinesCallback {
}
