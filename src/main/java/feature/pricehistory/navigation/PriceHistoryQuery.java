/*
 * Describes one request: its id, the owning PriceHistoryQueryManager and the QueryOutput that
 * results go to. Contract, record and buttons are read from the owner on each call, so they follow
 * later changes there. The text, message and notice deliveries all end in the same showMessage
 * call on the output.
 */
package feature.pricehistory.navigation;

import feature.mdbuttons.ButtonStateListener;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import jmarketrules.MarketRules;

/**
 * Per-request context handed to a {@link QueryRunner}.
 * Exposes the owning manager's contract and buttons and forwards
 * results to the session's {@link QueryOutput}.
 */
class PriceHistoryQuery {
    private final int requestId;
    private final QueryOutput resultSink;
    private final PriceHistoryQueryManager owner;

    /**
     * Returns the name string rather than any query data.
     */
    public Object getResult() {
        return getName();
    }

    public String getName() {
        // The name is the fixed prefix plus the owner's instance id, e.g.
        // PriceHistoryQueryExecutor-3 for the fourth manager created.
        return "PriceHistoryQueryExecutor-" + PriceHistoryQueryManager.getInstanceId(this.owner);
    }

    public int getId() {
        return this.requestId;
    }

    /**
     * Every request reports itself as not cancellable.
     */
    public boolean isCancellable() {
        return false;
    }

    public ErrorCodes getContract() {
        return PriceHistoryQueryManager.getContractOf(this.owner);
    }

    public FilterEntry getContractRecord() {
        return PriceHistoryQueryManager.getContractRecord(this.owner);
    }

    public ButtonStateListener getMdButtons() {
        return PriceHistoryQueryManager.getMdButtonsOf(this.owner);
    }

    public void deliverMarketRules(MarketRules marketRules) {
        this.resultSink.setMarketRules(marketRules);
    }

    public void deliverText(String text) {
        this.resultSink.showMessage(text);
    }

    public void deliverMessage(String message) {
        this.resultSink.showMessage(message);
    }

    public void deliverNotice(String notice) {
        this.resultSink.showMessage(notice);
    }

    /**
     * The manager passes the session id as the request id.
     */
    public PriceHistoryQuery(int requestId, QueryOutput resultSink, PriceHistoryQueryManager owner) {
        this.requestId = requestId;
        this.resultSink = resultSink;
        this.owner = owner;
    }
}
