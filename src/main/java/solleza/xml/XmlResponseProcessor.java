/*
 * Routes query responses to the processor registered under the query's name and session.
 * processXml parses the text first, while processResponse takes a parsed response, and both go
 * through dispatchResponse. Ticker-id results are delivered inline. Other responses are wrapped in
 * a ResponseTask that is scheduled after a delay, posted to the UI thread, or run at once. The
 * delay, split count and pending-query tracker are static and shared by every instance, and the
 * delay and loss paths only act when shouldDelayProcessing holds.
 */
package solleza.xml;

import solleza.ClientSettings;
import solleza.ProcessorRegistry;
import solleza.QueryProcessor;

import java.util.logging.Level;

import jclient.ClientApplication;

import jutils.ChartLogWriter;
import jutils.Logger;

import jfix.InstrumentInfo;

import jxmlable.XmlParseException;

import obtator.jutils.thread.Scheduler;

public class XmlResponseProcessor {

    private static final String noPermissionMessage = "No market data permission".toLowerCase();
    private static ClientApplication getApp() { return ClientApplication.getInstance(); }
    private static int delayMs;
    /**
     * Values of 1 or less disable splitting; larger values are the chunk count each ResponseTask
     * receives.
     */
    private static int splitCount;
    /**
     * Set to null by consumePendingQuery once the tracker reports idle, after which no response is
     * treated as lost.
     */
    private static PendingQueryTracker pendingQueries;

    private final ClientSettings settings;
    private final ProcessorRegistry processorRegistry;
    private final ResponseParser parser;

    static void setDelayMs(int delayMs) {
        XmlResponseProcessor.delayMs = delayMs;
    }

    static void setSplitCount(int splitCount) {
        XmlResponseProcessor.splitCount = splitCount;
    }

    static void setPendingQueries(PendingQueryTracker pendingQueries) {
        XmlResponseProcessor.pendingQueries = pendingQueries;
    }

    /**
     * Each constructor call overwrites this, so it refers to the most recently built instance.
     */
    private static volatile XmlResponseProcessor current;

    /** True once a response processor has been made for the session. */
    static boolean isActive() {
        return current != null;
    }

    public XmlResponseProcessor(ClientSettings settings, ProcessorRegistry processorRegistry) {
        current = this;
        this.settings = settings;
        this.processorRegistry = processorRegistry;
        parser = new ResponseParser();
    }

    /**
     * Returns null, after a debug entry, when nothing is registered for the key's name and session
     * or the registered processor reports another session.
     */
    private QueryProcessor findProcessor(QueryKey queryKey) {
        QueryProcessor processor = processorRegistry.get(queryKey.getName(), queryKey.getSessionId());
        if ((processor == null) ) {
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this, new Object[]{"No processor found for query", queryKey.getName(), processorRegistry.getNames()});
            return null;
        }
        // a processor found by name only answers responses of its own session
        if ((processor.getSessionId() != queryKey.getSessionId())) {
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this, new Object[]{"Session ID differs", queryKey.getSessionId(), processor.getSessionId()});
            return null;
        }
        return processor;
    }

    /**
     * Parses the XML response and hands it to the processor registered for its query.
     * @param xml
     */
    public void processXml(String xml) {
        if (xml == null) {
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, this, new Object[]{"No XML"});
            return;
        }
        try {
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this, new Object[]{"Processing XML", xml.length()});

            // Parse failures land in the first catch; any other exception, including from
            // QueryKey.parse or the processor, lands in the second, so nothing reaches the caller.
            QueryResponse qr = parser.parse( xml);
            QueryKey queryKey = QueryKey.parse( qr.getQueryId());

            QueryProcessor qp = findProcessor( queryKey);
            if (qp != null) {
                jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this, new Object[]{"Process response", queryKey, qp.getDescription()});
                dispatchResponse( queryKey, qr, qp);
                return;
            }
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, this, new Object[]{"No processor found for query response", queryKey});
        } catch (XmlParseException e) {
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, this, new Object[]{"Error parsing XML"});
            Logger.exception(e);
        }
        catch(Exception e) {
            jutils.DebugLog.log( ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, this, new Object[]{"Error processing response"});
            Logger.exception(e);
        }
    }

    /**
     * Hands an already parsed response to the processor registered for its query.
     * @param qr
     */
    public void processResponse(QueryResponse qr) {
        try {
            QueryKey queryKey = QueryKey.parse(qr.getQueryId());

            QueryProcessor qp = findProcessor(queryKey);
            if(qp!=null) {
                dispatchResponse(queryKey, qr, qp);
                return;
            }
            Logger.log("queryId: " + queryKey + " is ignored in HmdsXmlResponseProcessor");
        } catch (Exception e) {
            Logger.err("Error or Unknown Response");
            if (settings.isDebug()) {
                Logger.err(e.getMessage());
            }
            e.printStackTrace();
        }

    }

    private void dispatchResponse(QueryKey queryKey, QueryResponse qr, QueryProcessor qp) {
        // Ticker-id results skip ResponseTask and are delivered on the calling thread unless
        // claimed; checking with eoq false keeps a claimed key outstanding.
        if (qr instanceof ResultSetTickerId) {
            if (!consumePendingQuery( queryKey, false)) {
                qp.onResult(queryKey, (ResultSetTickerId)qr);
            }
            return;
        }
        // Splitting is requested only when splitCount exceeds 1 and delayed processing is enabled,
        // e.g. splitCount 3 in a simulating dev session gives true.
        boolean split = splitCount <= 1 ? false : shouldDelayProcessing();
        Runnable r = new ResponseTask( this, qr, queryKey, split, qp, splitCount);
        // A scheduled delay takes priority over the processor's thread preference.
        if (delayMs > 0 && shouldDelayProcessing()) {
            Logger.log("HMDS XML: delay processing for " + queryKey + " by " + delayMs + "ms");
            Scheduler.schedule( delayMs, r);
        } else {
            if (qp.runOnUiThread()) {
                Logger.invokeLater(r);
            } else  {
                r.run();
            }
        }
    }

    boolean consumePendingQuery(QueryKey queryKey, boolean eoq) {
        // The tracker is consulted, and its budget spent, only when delayed processing is enabled
        // and a tracker is installed.
        if (shouldDelayProcessing() && pendingQueries != null && pendingQueries.track( queryKey, eoq)) {
            boolean done = pendingQueries.isIdle();
            Logger.log("HMDS XML: response lost " + queryKey + " eoq:" + eoq + " done:" + done);
            if (done) {
                pendingQueries = null;
            }
            return true;
        }
        return false;
    }

    /**
     * All three must hold: dev mode, instrument info not disabled, and simulation enabled.
     */
    static boolean shouldDelayProcessing() {
        if (!ClientApplication.isDevMode()) return false;
        if (InstrumentInfo.isDisabled()) return false;
        if (!getApp().isSimulationEnabled()) return false;
        return true;
    }

    /** Error processing */
    void handleQueryError(QueryKey queryKey, QueryError qe, QueryProcessor processor) {
        Logger.warn("QueryError " + qe);
        boolean unhandled = true;
        try {
            qe.getCode();
            // A permission error is recognised by its own flag or by text containing the
            // lower-cased message, e.g. "No Market Data Permission for X" matches.
            boolean noMarketData = qe.isPermissionError();
            if ((!noMarketData) ) {
                noMarketData = Logger.isNotEmpty(qe.getText());
                if ((noMarketData)) {
                    noMarketData = qe.getText().toLowerCase().contains(XmlResponseProcessor.noPermissionMessage);
                }
            }
            if ((noMarketData)) {
                // evaluated for its calls only, the result does not change the handling
                boolean isIndicator= ClientApplication.getInstance().isDemo() || ClientApplication.getInstance().isReadOnly() || ClientApplication.getInstance().getSession().getUser().isRestricted();
                // The processor's error mode alone decides whether onError is called; otherwise,
                // or if a check throws first, onUnhandledError follows.
                boolean handle = processor.getErrorMode().supported();

                if ((handle)) {
                    unhandled = false;
                    processor.onError( queryKey, qe);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (unhandled) {
            processor.onUnhandledError(queryKey, qe);
        }

    }
}
