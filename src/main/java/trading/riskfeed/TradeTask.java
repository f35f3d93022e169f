package trading.riskfeed;

import investment.analysis.Position2;

/**
 * A position of the portfolio came or changed: its handler takes the size and average price.
 */
public class TradeTask implements Runnable {

    private final RiskFeedManager owner;
    private final Position2 position;

    public TradeTask(RiskFeedManager owner, Position2 position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        PositionKey key = new PositionKey(position.getConid(), position.getModel());
        FinishColumnsTask handler = RiskFeedManager.handlerFor(owner, key);
        handler.setPosition(position.getQuantity(), position.getPrice());
        RiskFeedManager.refreshIfResolved(owner, key);
    }
}
