package trading.riskfeed;

import investment.analysis.Position2;

import trader.cm.TradeEvents;
import trader.cm.TradeListener;

/**
 * Hands the account's executions to the feed, which changes the positions' sizes and cost.
 */
public class CashListener implements TradeListener {

    private final RiskFeedManager owner;
    private final TradeEvents events;

    public CashListener(RiskFeedManager owner, TradeEvents events) {
        this.owner = owner;
        this.events = events;
    }

    public void onExecution(Position2 execution) {
        if (owner.isClosed()) {
            events.removeTradeListener(this);
            return;
        }
        owner.onExecution(execution);
    }
}
