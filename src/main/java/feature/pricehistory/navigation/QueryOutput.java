/*
 * Receives error text and market rules for one session's query and applies them to the
 * PriceHistoryStore only while that session is one the store is tracking. An error for the export
 * session sets a red error message, sets the exporting flag, clears the export and refreshes the
 * view. An error for the next session only sets the message and refreshes. An error for the
 * pending session is logged and passed to the results listener. Market rules are stored only for
 * the export or the next session.
 */
package feature.pricehistory.navigation;

import java.awt.Color;

import jhmds.data.ColoredMessage;

import jmarketrules.MarketRules;

import jutils.Logger;

final class QueryOutput {

    private final PriceHistoryStore controller;
    private final int sessionId;

    public QueryOutput(PriceHistoryStore controller, int sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    public void onExportError(String message) {
        boolean set = PriceHistoryNavigator.controlFlag;
        int session = PriceHistoryStore.getExportSession(controller);
        if (!set) {
            if (session == sessionId) {
                PriceHistoryStore.setErrorMessage(controller, new ColoredMessage(message, Color.red));
                PriceHistoryStore.setExporting(controller, true);
                PriceHistoryStore.clearExport(controller);
                controller.refreshView();
                return;
            }

            session = PriceHistoryStore.getNextSession(controller);
            if (session == sessionId) {
                PriceHistoryStore.setErrorMessage(controller, new ColoredMessage(message, Color.red));
                controller.refreshView();
                return;
            }

            session = PriceHistoryStore.getPendingSession(controller);
        }

        if (session != sessionId) {
            return;
        }

        Logger.info("Export query received error: %s sessionId=%s", message, sessionId);
        PriceHistoryStore.getResultsListener(controller).onError(message);
    }

    /**
     * Forwards to onExportData, so the same session check applies.
     */
    public void setMarketRules(MarketRules rules) {
        onExportData(rules);
    }

    /** A notice or error of the session's query. */
    public void showMessage(String message) {
        onExportError(message);
    }

    public void onExportData(MarketRules rules) {
        boolean set = PriceHistoryNavigator.controlFlag;
        if (!set && PriceHistoryStore.getExportSession(controller) != sessionId
                && PriceHistoryStore.getNextSession(controller) != sessionId) {
            return;
        }

        PriceHistoryStore.setMarketRules(controller, rules);
    }

}
