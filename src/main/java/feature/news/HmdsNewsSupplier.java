/*
 * Sends news requests over the HMDS paced-request channel and decodes their binary replies into
 * NewsResultList objects. Each request method names a command, wraps the callback in a response
 * handler, and hands query, command and handler to the NewsAuthManager inside a
 * PropertiesResponseHandler; buildParams turns a query into parameters. track stores the
 * paced-request id per NewsRequest so cancel can stop it later. Replies come back through
 * parseResponse and createResult.
 */
package feature.news;

import feature.adjustments.NewsDataDecoder;
import feature.mt.client.NewsHmdsRequest;
import feature.mt.client.news.ArticleResponseHandler;
import feature.mt.client.news.ChainsResponseHandler;
import feature.mt.client.news.HeadlinesResponseHandler;
import feature.mt.client.news.NewsHmdsCallback;
import feature.mt.client.news.NewsResponse;
import feature.mt.client.news.NewsResult;
import feature.mt.client.news.NewsResultList;
import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ChainsCallback;
import feature.mt.client.rss.HistoryHeadlinesCallback;
import feature.mt.client.rss.MoreHeadlinesCallback;
import feature.mt.client.rss.TextCallback;
import feature.mt.client.rss.TopHeadlinesCallback;
import feature.mt.shared.NewsQuery;
import feature.mt.shared.NewsRequestException;
import feature.mt.shared.history.HistoryQuery;
import feature.mt.shared.reuters.ArticleQuery;
import feature.mt.shared.reuters.ChainsQuery;
import feature.mt.shared.reuters.HeadlineQuery;
import feature.mt.shared.reuters.TextQuery;

import solleza.xml.QueryResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import jclient.ClientApplication;

import jconnection.service.ServiceFlags;
import jconnection.service.ServiceKey;

import jfix.ClientVersion;
import jfix.SecurityType;

import rallero.HmdsRequestType;
import rallero.paced.PacedRequest;
import rallero.paced.PacedRequestSupplier;

import jutils.Logger;

import jxmlable.XmlParser;

import org.w3c.dom.Element;

public class HmdsNewsSupplier extends PacedRequestSupplier implements NewsRequestHandler {
    public static final ServiceKey NEWS_SESSION =
        new ServiceKey("NEWS", SecurityType.NEWS, "*", ServiceFlags.DEFAULT);
    /**
     * Maps each NewsRequest to the id sendRequest returned for it; the casts in cancel show the
     * values are Strings. The synchronized wrapper makes each single put or remove atomic across
     * threads.
     */
    private final Map pendingRequests =
        Collections.synchronizedMap(new HashMap());

    protected NewsResult emptyNewsResult() {
        return NewsResultList.EMPTY;
    }

    private static NewsAuthManager getAuthManager() {
        // Null when no ClientApplication exists.
        return ClientApplication.hasInstance() ? ClientApplication.getInstance().getNewsAuthManager() : null;
    }

    private static boolean isNewsEnabled() {
        // HMDS news is on only when an application exists and its features enable it; with
        // debugFlag set, the feature check is skipped.
        if (NewsSupplierBase.debugFlag) return ClientApplication.hasInstance();
        return ClientApplication.hasInstance() && getClient().getFeatures().isHmdsNewsEnabled();
    }

    public HmdsNewsSupplier() {
        super(HmdsRequestType.NEWS_REQUEST);
        // Building one registers it as the application's news supplier whenever an application
        // exists.
        if (ClientApplication.hasInstance())
            getClient().setNewsSupplier(this);
    }

    /**
     * Request tasks from the dispatcher are scheduled on this supplier.
     */
    public void submit(RequestTask task) {
        schedule(task);
    }

    /**
     * The parameters of a request once its auth status is set, by the rule of buildParams.
     */
    public static Properties fetchProperties(String requestType, feature.mt.shared.RequestParameters config) {
        // The cast assumes config is a NewsQuery; any other RequestParameters throws
        // ClassCastException.
        return buildParams(requestType, (NewsQuery) config);
    }

    /**
     * Sends the built parameters over HMDS; the answer reaches the listener's callback.
     */
    void deliver(feature.mt.client.NewsResponse params, feature.mt.client.news.PropertiesListener listener) {
        // The listener must also be a NewsHmdsCallback, or the cast throws ClassCastException.
        track(new NewsHmdsRequest(params), (NewsHmdsCallback) listener);
    }

    public void cancel(NewsRequest req) {
        // Removing first means a second cancel of the same request finds nothing and does nothing;
        // a request that was never tracked is ignored too.
        String bt = (String) pendingRequests.remove(req);
        if (bt != null) {
            if (Logger.isDebugEnabled())
                NewsMTLog.CANCEL_NEWS_HMDS.log(bt);
            super.cancelRequest(bt);
        }
    }

    public void discard(NewsRequest req) {
        // Drops the mapping without cancelling the paced request.
        pendingRequests.remove(req);
    }

    public void track(NewsHmdsRequest bf, NewsHmdsCallback bytes) {
        String ct =
            sendRequest(bf, bytes);
        // A null id is not stored, so that request cannot be cancelled later. Outside debug, each
        // id is keyed by the callback's NewsRequest.
        if (!NewsSupplierBase.debugFlag && ct != null)
            pendingRequests.put(bytes.getRequest(), ct);
    }

    public void onData(String nextPageIndex, byte[] query) {
        // Passes the raw reply bytes on unchanged to the paced supplier's processData.
        processData(nextPageIndex, query);
    }

    public void schedule(final RequestTask task) {
        boolean debug = NewsSupplierBase.debugFlag;
        boolean bool = isNewsEnabled();

        // Outside debug, an enabled HMDS feature sends the task to the connection service.
        // Otherwise the task runs at once on the calling thread through runWithDelegate, after a
        // log line if debug logging is on.
        if (!debug) {
            if (bool) {
                getClient().getConnectionService().submit(task);
                return;
            }
            bool = Logger.isDebugEnabled();
        }
        if (bool)
            NewsMTLog.NEWS_HMDS_FEATURE.log();
        task.runWithDelegate();
        if (!debug) return;
        getClient().getConnectionService().submit(task);
    }

    protected NewsResult createNewsResult(
     final PacedRequest f,    QueryResponse response, byte[] query) throws Exception {
        // Unpacks the reply bytes, then NewsDataDecoder fills a fresh NewsResultList from them;
        // the PacedRequest and QueryResponse are not used here.
        final byte[] binaryData = unpackData(query);
        final NewsResultList bt = new NewsResultList();
        NewsDataDecoder.decode(binaryData, bt);
        return bt;
    }

    @Override
    protected QueryResponse parseResponse(Element root) {
        // The reply's XML root is read into a new NewsResponse by XmlParser.
        NewsResponse res = new NewsResponse();
        XmlParser.parse(res, root);
        return res;
    }

    public void requestTop(
        HeadlineQuery query,
        final TopHeadlinesCallback callback) throws NewsRequestException {
        // The request methods differ only in the command string given to startRequest ("top",
        // "history", "more", "text", "chains", "article_file") and in the handler type.
        // buildParams writes that string as cmd when it is given it.
        startRequest("top", query,
                     new HeadlinesResponseHandler(this, callback));
    }

    public void requestHistory(
        HeadlineQuery query,
        final HistoryHeadlinesCallback callback) throws NewsRequestException {
        startRequest("history", query,
                     new HeadlinesResponseHandler(this, callback));
    }

    public void requestMore(
        HeadlineQuery query,
         final MoreHeadlinesCallback callback) throws NewsRequestException {
        startRequest("more", query,
                     new HeadlinesResponseHandler(this, callback));
    }

    public void requestText(
        final TextQuery query,
        final TextCallback callback) {
        startRequest("text", query,
                     new HeadlinesResponseHandler(this, callback));
    }

    public void requestDetails(
        final ChainsQuery query,
        final ChainsCallback callback) throws NewsRequestException {
        startRequest("chains", query,
                     new ChainsResponseHandler(this, callback));
    }

    public void requestArticle(
            final ArticleQuery query,
        final ArticleCallback callback) throws NewsRequestException {
        startRequest("article_file", query,
                     new ArticleResponseHandler(this, callback));
    }

    public void requestDeprecated(final HistoryQuery query, HistoryRequestCallback callback) {
        // Only logs; the callback is never called, so nothing answers the caller.
        Logger.info("Depricated request");
    }

    private void startRequest(
        String requestType,
        NewsQuery request,
        NewsHmdsCallback clientCallback) {
        if (Logger.isDebugEnabled())
            NewsMTLog.USING_HMDS_NEWS.log(requestType);
        // submit either answers the handler at once, queues it until the next auth reply, or
        // answers UNAVAILABLE when the server is disconnected; the PropertiesResponseHandler is
        // the AuthCallback here.
        getAuthManager().submit(
        		new PropertiesResponseHandler(this, request, requestType,
                                                   clientCallback));
    }

    @Override
    public String toString() {
        return "HMDSReutersSupplier";
    }

    private static Properties buildParams(String requestType,
                                              NewsQuery request) {
        Properties params = request.toProperties();
        boolean missingToken = Logger.isEmpty(request.getAuthInfo().getToken());
        // Outside debug, a missing token stops the build. error_code holds the url key, or "Null
        // UrlKey" when that is empty too, and cmd, ip and version are left out. For example, an
        // empty token with url key "abc" gives error_code=abc.
        if (!NewsSupplierBase.debugFlag && missingToken) {
            // For error cases
            String errorCode;
            if (Logger.isEmpty(request.getAuthInfo().getUrlKey())) {
                errorCode = "Null UrlKey";
            } else {
                errorCode = request.getAuthInfo().getUrlKey();
            }
            params.put("error_code", errorCode);
            return params;
        }

        boolean addIp;
        if (NewsSupplierBase.debugFlag) {
            addIp = missingToken;
        } else {
            // Build the query
            params.put("cmd", requestType);

            // add optional attributes
            Object theIP = params.get("ip");
            // An ip already present in the query's properties is kept; only one that Logger.isNull
            // reports absent is filled from the client's address.
            addIp = Logger.isNull(theIP);
        }
        if (addIp) {
            params.put("ip", getClient().getIpAddress());
        }
        // version is set on every non-error path and overwrites any value that came from
        // toProperties.
        params.put("version", ClientVersion.VERSION);
        return params;
    }

    @Override
    protected Object emptyResult() {
        // Returns the same shared NewsResultList.EMPTY instance every time.
        return emptyNewsResult();
    }

    @Override
    protected Object createResult(PacedRequest f,    QueryResponse response, byte[] query) throws Exception {
        return createNewsResult(f, response, query);
    }

    static Properties requestParams(String requestType, NewsQuery request) {
        // Package-level entry to buildParams for other classes here; same rules as
        // fetchProperties, without the cast.
        return buildParams(requestType, request);
    }
}
