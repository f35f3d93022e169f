/*
 * Common base for HTTPS news requests. It is the AuthCallback handed to the auth manager, and when
 * a status arrives, onStatus queues a NewsFetchTask on the supplier. The fetched result later
 * comes back through the subclass's onResult or onError. The fields are fixed at construction and
 * read by the fetch tasks through static accessors.
 */
package feature.news;

import feature.mt.shared.NewsAuthInfo;
import feature.mt.shared.NewsRequestData;

import java.util.Properties;

import jutils.Logger;

public abstract class NewsRequestBase implements AuthCallback {

    private final NewsRequestData requestData;
    private final String symbolKey;
    private final ReutersHttpsSupplier queue;
    private final boolean retryEnabled;

    public NewsRequestBase(
        ReutersHttpsSupplier queue,
        NewsRequestData requestData,
        String symbolKey) {
        // Retry is off with this constructor.
        this(queue, requestData, symbolKey, false);
    }

    public NewsRequestBase(
        ReutersHttpsSupplier queue,
        NewsRequestData requestData,
        String symbolKey,
        boolean retryEnabled) {
        this.queue = queue;
        this.requestData = requestData;
        this.symbolKey = symbolKey;
        this.retryEnabled = retryEnabled;
    }

    public abstract boolean isAvailable();

    protected abstract void onResult(Properties result);

    protected abstract void onError(String errorCode);

    public void onStatus(NewsAuthInfo currentStatus) {
        // Runs the fetch on the supplier's queue.
        queue.executeQueued(new NewsFetchTask(this, currentStatus));
    }

    static NewsRequestData getRequestData(NewsRequestBase request) {
        return request.requestData;
    }

    static boolean isRetryEnabled(NewsRequestBase request) {
        return request.retryEnabled;
    }

    static String getSymbolKey(NewsRequestBase request) {
        return request.symbolKey;
    }

    static ReutersHttpsSupplier getQueue(NewsRequestBase request) {
        return request.queue;
    }

    /**
     * A request is valid with parameters, a command and the news entitlement.
     */
    public boolean isValid() {
        // For example, null request data or a blank symbol key gives false without calling
        // isAvailable, because the && chain stops early.
        return requestData != null && !Logger.isEmpty(symbolKey) && isAvailable();
    }

    /**
     * Ends the request without fetching; the reason may be a message or a status.
     */
    public void fail(Object reason) {
        // String.valueOf turns a null reason into the text "null".
        onError(String.valueOf(reason));
    }
}
