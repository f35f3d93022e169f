/*
 * Runs the HMDS queries behind one price history frame and feeds their results into a
 * PriceHistoryContext. loadHistory builds the query list from the chart, graph and time-and-sales
 * settings. It gives each query the request's start and end time, records the queries in a
 * QueryTracker and submits them through a QueryRequester. onResultSet passes each result set to a
 * ResultSetEventHandler and, once the tracker is empty, tells that handler to flush. A query error
 * either starts a delayed-data request through DelayedQueryCallback or is shown on the frame as a
 * notice.
 */
package feature.pricehistory.navigation;

import com.ib.chart.timesales.TimeSalesQuery;

import solleza.IHmdsDataClient;
import solleza.QueryProcessor;
import solleza.QueryRequester;
import solleza.QueryTracker;
import solleza.misc.MarketDataOverride;
import solleza.settings.TapeCategory;
import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.QueryList;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetBar;
import solleza.xml.ResultSetTickerId;

import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jmarketrules.MarketRules;

import rallero.IMktDataRecipient;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.Logger;

import trader.common.tag.DateTimeTags;

import obtator.jconnection.DisconnectReason;

public class QueryRunner implements QueryProcessor {

    /**
     * The client application singleton, looked up on each call.
     */
    private static ClientApplication client() {
        return ClientApplication.getInstance();
    }

    private final PriceHistoryQuery frame;
    private final PriceHistoryContext buffer;
    /**
     * Contract context for this runner; it selects the tape settings for the requests and, when
     * set, supplies the contract used for market rules.
     */
    private final ErrorCodes dataContext;
    /**
     * Holds the queries still awaiting a terminal result or an error; its emptiness marks the end
     * of a load, and its snapshot is what cancelAllQueries cancels.
     */
    private final QueryTracker queryTracker = new QueryTracker();
    private final QueryRequester queryRequester;
    /**
     * Set on disconnect so the connection-lost text is shown once per outage; only
     * resetDisconnected clears it.
     */
    private boolean disconnected = false;
    /**
     * Null for detached graphs, in which case results are still tracked but never reach the buffer
     * and no flush happens.
     */
    private ResultSetEventHandler eventHandler;
    /**
     * Queries of the latest load; onQueryError looks the failing query up here.
     */
    private QueryList activeQueries;

    public QueryRunner(PriceHistoryQuery frame, PriceHistoryContext buffer, ErrorCodes dataContext) {
        this.buffer = buffer;
        this.frame = frame;
        this.dataContext = dataContext;
        this.queryRequester = QueryRequester.create(this);
        // Registered under the frame's name; dispose unregisters with getDisplayName, which
        // returns the same name.
        client().getEventBus().register(frame.getName(), this);
    }

    public IHmdsDataClient.DelayedState getDelayedState() {
        return frame.getContractRecord().getDelayedState();
    }

    /**
     * Passed to the delayed-query handler when delayed data is requested for a failed query.
     */
    public boolean isRealtimeSession() {
        return frame.getContractRecord().isRealtime();
    }

    public void applySettings(QueryParams ctx) {
        loadHistory(ctx.getChartSettings(), ctx.getGraphSettings(), ctx.getTimeSalesQuery());
    }

    public void loadHistory(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, TimeSalesQuery tsQuery) {
        if (graphSettings.isDetached()) {
            this.eventHandler = null;
            if (!PriceHistoryNavigator.controlFlag) {
                issueQueries(chartSettings, graphSettings, tsQuery);
                return;
            }
        }

        // Attached graphs get a fresh handler on each load, so a handler from an earlier load
        // stops receiving results.
        this.eventHandler = new ResultSetEventHandler(buffer);

        issueQueries(chartSettings, graphSettings, tsQuery);
    }

    private void issueQueries(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, TimeSalesQuery tsQuery) {
        boolean flag = PriceHistoryNavigator.controlFlag;
        TapeCategory querySettings = PriceHistoryQueryManager.getSettingsFor(dataContext);
        activeQueries = PriceHistoryRequestBuilder.INSTANCE.buildRequests(this, chartSettings, graphSettings, tsQuery,
                frame.getContractRecord(), querySettings);
        // Queries are tracked before they are submitted, so results arriving for them find an
        // entry to remove.
        queryTracker.addAll(activeQueries);
        long start = tsQuery.getStartMillis();
        long end = tsQuery.getEndMillis();
        // Every query is given the time-and-sales query's start and end times.
        for (Query query : (Iterable<Query>) activeQueries) {
            query.setStartMillis(start);
            query.setEndMillis(end);
            if (flag)
                return;
        }

        queryRequester.submit((Query[]) activeQueries.toArray(Query.EMPTY));
    }

    /** Runs the query the parameters describe. */
    public void execute(QueryParams params) {
        applySettings(params);
    }

    /** The query is no longer wanted: its open queries are cancelled. */
    public void cancel() {
        dispose();
    }

    /**
     * Cancels the queries the tracker still holds, using a snapshot list of cancel requests.
     */
    public void cancelAllQueries() {
        List<CancelQuery> snapshot = queryTracker.snapshot();
        queryRequester.cancel(snapshot.toArray(CancelQuery.EMPTY));

    }

    /**
     * Cancels open queries first, then unregisters from the event bus under the display name.
     */
    public void dispose() {
        cancelAllQueries();
        client().getEventBus().unregister(getDisplayName(), this);
        this.registerListener();
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean canStart() {
        return true;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void onExitSession() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onUnexpectedTickerId(QueryKey queryId, ResultSetTickerId resultSet) {
        Logger.error("should not come here");
    }

    /**
     * With the flag clear, a terminal result set removes its query from the tracker. A final bar
     * from such a result can also lead to market rules for the contract, at that bar's price,
     * being delivered to the frame. Every result is logged and its events are passed to the
     * handler, if there is one.
     */
    @Override
    public void onResultSet(QueryKey queryId, ResultSet resultSet) {
        boolean set = PriceHistoryNavigator.controlFlag;
        boolean done = resultSet.isTerminal();
        if (!set) {
            if (done) {
                this.registerListener();
                this.queryTracker.remove(String.valueOf(queryId));
                if (resultSet instanceof ResultSetBar) {
                    ResultSetBar bar = (ResultSetBar) resultSet;
                    if (bar.isFinal() && !ErrorCodes.isUnset(this.dataContext)) {
                        if (!Logger.isClose(this.dataContext.getContract().getConId(), bar.getPrice(), 1e-06)) {
                            frame.deliverMarketRules(MarketRules.forContract(this.dataContext.getContract(), bar.getPrice()));
                        }
                    }
                }
            }

            logResponse(frame, queryId, resultSet);
            if (this.eventHandler != null) {
                this.eventHandler.handleResultSet(resultSet);
            }
            // Completion is judged by the tracker being empty, not by this result set. Example:
            // with three queries, only the terminal result that empties the tracker, normally the
            // third, triggers onAllQueryReturned.
            done = this.queryTracker.isEmpty();
        }

        if (done && this.eventHandler != null) {
            this.eventHandler.onAllQueryReturned();
        }
    }

    /**
     * Debug-only trace of each response with the frame's result, the contract expiry and id, the
     * query key and the response text.
     */
    private static final void logResponse(PriceHistoryQuery frame, QueryKey queryId, ResultSet resultSet) {
        if (client().isDebug()) {
            Logger.debug("Receiving HMDS response for Price History"
                    + " frame=" + frame.getResult() + "["
                    + "ec=" + frame.getContract().getExpiry()
                    + ",conid=" + frame.getContract().getConId()
                    + ",queryId=" + queryId.toString()
                    + ",response=" + resultSet.toString()
                    + "]");
        }
    }

    /**
     * Drops the query from the tracker and shows the error text on the frame; DelayedQueryCallback
     * also reaches this when no delayed data is available.
     */
    @Override
    public void handleError(QueryKey queryId, QueryError queryError) {
        queryTracker.remove(String.valueOf(queryId));
        frame.deliverNotice(queryError.getError());
    }

    /**
     * Same as handleError, for errors keyed by a plain string id and carrying their own message
     * text.
     */
    @Override
    public void onErrorMessage(String queryId, QueryError error, String message) {
        queryTracker.remove(queryId);
        frame.deliverNotice(message);
    }

    @Override
    public int getRequestId() {
        return frame.getId();
    }

    @Override
    public String getDisplayName() {
        return frame.getName();
    }

    @Override
    public void onStop() {
    }

    @Override
    public MarketDataOverride getMarketDataOverride() {
        return null;
    }

    @Override
    public void resetDisconnected() {
        this.disconnected = false;
    }

    @Override
    public void onDisconnect(DisconnectReason disconnectReason) {
        if (!PriceHistoryNavigator.controlFlag && !this.disconnected) {
            this.frame.deliverText(DateTimeTags.CONNECTION_LOST.getText());
        }
        this.disconnected = true;
    }

    /**
     * Shows the interruption message on every reconnect and keeps disconnected set, so a later
     * disconnect shows no lost text until resetDisconnected runs.
     */
    @Override
    public void onReconnect() {
        this.frame.deliverMessage(DateTimeTags.CONNECTION_INTERRUPTED.getText());
        this.disconnected = true;
    }

    /**
     * With the flag clear, an unknown query id is reported directly. A known query that is not
     * already delayed goes to the client's delayed-query handler with a DelayedQueryCallback,
     * which later resubmits the query or reports the error. A query that already is delayed is
     * reported as an error.
     */
    @Override
    public void onQueryError(QueryKey queryId, QueryError queryError) {
        boolean set = PriceHistoryNavigator.controlFlag;
        Query query = this.activeQueries.findById(queryId);
        if (!set && query == null) {
            this.handleError(queryId, queryError);
            return;
        }

        if (!query.isDelay()) {
            DelayedQueryCallback callback = new DelayedQueryCallback(this, queryId);
            client().getDelayedQueryHandler().request(query, queryError, callback, this.isRealtimeSession());
            if (!set)
                return;
        }

        this.handleError(queryId, queryError);
    }

    private void registerListener() {
        client().getListenerRegistry().add(this);

    }

    /**
     * True only when the first active query's data source is ESIGNAL; no queries yet, or an empty
     * list, gives false.
     */
    public boolean hasEsignalQuery() {
        boolean flag = PriceHistoryNavigator.controlFlag;
        if (!flag && this.activeQueries == null) {
            return false;
        }
        boolean empty = this.activeQueries.isEmpty();
        if (flag) {
            return empty;
        }
        if (!empty) {
            return ((Query) this.activeQueries.get(0)).getDataSource() == IMktDataRecipient.DataSource.ESIGNAL;
        }
        return false;
    }

    /**
     * Accessors used by DelayedQueryCallback to reach the client, this runner's requester and its
     * frame.
     */
    static ClientApplication getClient() {
        return client();
    }

    static QueryRequester getRequester(QueryRunner runner) {
        return runner.queryRequester;
    }

    static PriceHistoryQuery getFrame(QueryRunner runner) {
        return runner.frame;
    }

}
