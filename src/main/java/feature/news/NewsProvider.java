package feature.news;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.MarkerCallback;
import feature.mt.client.rss.ProviderCallback;
import feature.mt.client.rss.SourceCallback;
import feature.mt.client.rss.SubscriptionCallback;
import feature.mt.shared.NewsException;
import feature.mt.shared.history.HistoryBatch;
import feature.mt.shared.reuters.ArticleQuery;
import feature.mt.shared.reuters.MarkerRequest;
import feature.mt.shared.reuters.ProviderQuery;
import feature.mt.shared.reuters.SourceQuery;

/**
 * A source of news that answers the requests of the news client.
 */
public abstract class NewsProvider {

    public abstract void handleArticleQuery(ArticleQuery req, ArticleCallback resp) throws NewsException;

    public abstract void handleProviderQuery(ProviderQuery req, ProviderCallback resp) throws NewsException;

    public abstract void handleMarkerRequest(MarkerRequest req, MarkerCallback resp) throws NewsException;

    public abstract void handleSourceQuery(SourceQuery req, SourceCallback resp);

    public abstract void handleSubscriptionRequest(MarkerRequest req, SubscriptionCallback resp) throws NewsException;

    public abstract void handleHistoryBatch(HistoryBatch req, BatchCallback fill) throws NewsException;
}
