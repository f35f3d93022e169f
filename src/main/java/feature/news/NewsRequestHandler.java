package feature.news;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ChainsCallback;
import feature.mt.client.rss.HistoryHeadlinesCallback;
import feature.mt.client.rss.MoreHeadlinesCallback;
import feature.mt.client.rss.TextCallback;
import feature.mt.client.rss.TopHeadlinesCallback;
import feature.mt.shared.NewsRequestException;
import feature.mt.shared.reuters.ArticleQuery;
import feature.mt.shared.reuters.ChainsQuery;
import feature.mt.shared.reuters.HeadlineQuery;
import feature.mt.shared.reuters.TextQuery;

/**
 * Request operations shared by the news suppliers; each result or error reaches the given
 * callback.
 */
public interface NewsRequestHandler {
    void requestTop(HeadlineQuery query, TopHeadlinesCallback callback) throws NewsRequestException;
    void requestHistory(HeadlineQuery query, HistoryHeadlinesCallback callback) throws NewsRequestException;
    void requestMore(HeadlineQuery query, MoreHeadlinesCallback callback) throws NewsRequestException;
    /**
     * The text query parameter is named date here, unlike the others.
     */
    void requestText(TextQuery date, TextCallback callback);
    void requestDetails(ChainsQuery query, ChainsCallback callback) throws NewsRequestException;
    void requestArticle(ArticleQuery query, ArticleCallback callback) throws NewsRequestException;
  	/**
  	 * Stops a request that is still pending; how that is done depends on the implementation.
  	 */
  	void cancel(NewsRequest request);
}
