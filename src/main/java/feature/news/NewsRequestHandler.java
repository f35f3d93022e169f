/*
 * Declares the news operations a supplier offers, each taking a query and a callback, plus cancel.
 * Default methods accept the request-and-listener forms of the same operations and cast them to
 * the query-and-callback forms, so the objects passed must be both, or a ClassCastException
 * results. load reports the handler as ready at once, and requestDeprecated does nothing unless
 * overridden.
 */
package feature.news;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ChainsCallback;
import feature.mt.client.rss.HistoryHeadlinesCallback;
import feature.mt.client.rss.MoreHeadlinesCallback;
import feature.mt.client.rss.TextCallback;
import feature.mt.client.rss.TopHeadlinesCallback;
import feature.mt.client.rss.ArticleListener;
import feature.mt.client.rss.DetailsListener;
import feature.mt.client.rss.HistoryListener;
import feature.mt.client.rss.MoreListener;
import feature.mt.client.rss.TextListener;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.NewsException;
import feature.mt.shared.NewsRequestException;
import feature.mt.shared.history.HistoryRequest;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.DetailsRequest;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.TextRequest;
import feature.mt.shared.reuters.ArticleQuery;
import feature.mt.shared.reuters.ChainsQuery;
import feature.mt.shared.reuters.HeadlineQuery;
import feature.mt.shared.reuters.TextQuery;

public interface NewsRequestHandler {
    void requestTop(HeadlineQuery query, TopHeadlinesCallback callback) throws NewsRequestException;
    void requestHistory(HeadlineQuery query, HistoryHeadlinesCallback callback) throws NewsRequestException;
    void requestMore(HeadlineQuery query, MoreHeadlinesCallback callback) throws NewsRequestException;
    void requestText(TextQuery date, TextCallback callback);
    void requestDetails(ChainsQuery query, ChainsCallback callback) throws NewsRequestException;
    void requestArticle(ArticleQuery query, ArticleCallback callback) throws NewsRequestException;
  	/**
  	 * What cancel does is up to the implementation; NewsSupplierBase, for instance, only reports
  	 * the cancelled text to the request.
  	 */
  	void cancel(NewsRequest request);

    // The same operations under the request and listener names the dispatcher and the HTTPS
    // supplier use; by default they run the operations above.
    default void load(LoadListener listener) {
        // Calls the listener back on the caller's thread before returning.
        listener.onLoaded(this);
    }
    /**
     * NewsSupplierBase turns the query forms into these request forms, so its subclasses must
     * override these defaults; otherwise each call would bounce between the two forms until the
     * stack overflows.
     */
    default void requestTop(NewsListRequest request, TopListener listener) throws NewsException {
        requestTop((HeadlineQuery) request, (TopHeadlinesCallback) listener);
    }
    default void requestHistory(NewsListRequest request, HistoryListener listener) throws NewsException {
        requestHistory((HeadlineQuery) request, (HistoryHeadlinesCallback) listener);
    }
    default void requestMore(NewsListRequest request, MoreListener listener) throws NewsException {
        requestMore((HeadlineQuery) request, (MoreHeadlinesCallback) listener);
    }
    default void requestText(TextRequest request, TextListener listener) {
        requestText((TextQuery) request, (TextCallback) listener);
    }
    default void requestDetails(DetailsRequest request, DetailsListener listener) throws NewsException {
        requestDetails((ChainsQuery) request, (ChainsCallback) listener);
    }
    default void requestArticle(ArticleRequest request, ArticleListener listener) throws NewsException {
        requestArticle((ArticleQuery) request, (ArticleCallback) listener);
    }
    default void requestDeprecated(HistoryRequest request, LegacyHistoryListener listener) {
    }
}
