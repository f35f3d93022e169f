/*
 * Base for news suppliers that implement the request-and-listener operations. Each
 * query-and-callback method casts its arguments to those forms, calls them, and rewraps a
 * NewsException as a NewsRequestException. cancel only reports the cancelled text to the request,
 * and both execute methods run commands on the caller's thread unless a subclass overrides them.
 * The static debugFlag is shared across this package and switches branches in the auth, fetch and
 * HMDS code.
 */
package feature.news;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ArticleListener;
import feature.mt.client.rss.ChainsCallback;
import feature.mt.client.rss.DetailsListener;
import feature.mt.client.rss.HistoryHeadlinesCallback;
import feature.mt.client.rss.HistoryListener;
import feature.mt.client.rss.MoreHeadlinesCallback;
import feature.mt.client.rss.MoreListener;
import feature.mt.client.rss.TextCallback;
import feature.mt.client.rss.TextListener;
import feature.mt.client.rss.TopHeadlinesCallback;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.NewsException;
import feature.mt.shared.NewsRequestException;
import feature.mt.shared.reuters.ArticleQuery;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.ChainsQuery;
import feature.mt.shared.reuters.DetailsRequest;
import feature.mt.shared.reuters.HeadlineQuery;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.TextQuery;
import feature.mt.shared.reuters.TextRequest;

import trader.common.tag.DateTimeTags;

public abstract class NewsSupplierBase implements NewsRequestHandler {

    /**
     * Public, static and not volatile, so a write on one thread may not be seen at once by others.
     */
    public static boolean debugFlag;

    public void cancel(NewsRequest request) {
        // Does not stop any network work; it only calls the request's onError with the cancelled
        // text.
        request.onError(DateTimeTags.NEWS_CANCELLED.getText());
    }

    /**
     * The suppliers built on this class take the dispatcher's request and listener types; the
     * query and callback forms are passed on to them.
     */
    public void requestTop(HeadlineQuery query, TopHeadlinesCallback callback) throws NewsRequestException {
        try {
            // The query and callback must also be a NewsListRequest and a TopListener; otherwise a
            // ClassCastException leaves this method unwrapped.
            requestTop((NewsListRequest) query, (TopListener) callback);
        } catch (NewsException e) {
            throw toRequestException(e);
        }
    }

    public void requestHistory(HeadlineQuery query, HistoryHeadlinesCallback callback) throws NewsRequestException {
        try {
            requestHistory((NewsListRequest) query, (HistoryListener) callback);
        } catch (NewsException e) {
            throw toRequestException(e);
        }
    }

    public void requestMore(HeadlineQuery query, MoreHeadlinesCallback callback) throws NewsRequestException {
        try {
            requestMore((NewsListRequest) query, (MoreListener) callback);
        } catch (NewsException e) {
            throw toRequestException(e);
        }
    }

    public void requestText(TextQuery query, TextCallback callback) {
        // requestText declares no checked exception, so it forwards without conversion.
        requestText((TextRequest) query, (TextListener) callback);
    }

    public void requestDetails(ChainsQuery query, ChainsCallback callback) throws NewsRequestException {
        try {
            requestDetails((DetailsRequest) query, (DetailsListener) callback);
        } catch (NewsException e) {
            throw toRequestException(e);
        }
    }

    public void requestArticle(ArticleQuery query, ArticleCallback callback) throws NewsRequestException {
        try {
            requestArticle((ArticleRequest) query, (ArticleListener) callback);
        } catch (NewsException e) {
            throw toRequestException(e);
        }
    }

    private static NewsRequestException toRequestException(NewsException e) {
        // An existing NewsRequestException is rethrown as is; any other NewsException is wrapped
        // with its message and cause.
        return e instanceof NewsRequestException ? (NewsRequestException) e : new NewsRequestException(e.getMessage(), e);
    }

    /**
     * Without executors of its own a supplier runs commands on the calling thread.
     */
    public void executeDetails(Runnable command) {
        command.run();
    }

    public void executeQueued(Runnable command) {
        command.run();
    }
}
