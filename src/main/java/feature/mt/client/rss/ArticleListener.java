package feature.mt.client.rss;

public interface ArticleListener extends ArticleCallback {
}
