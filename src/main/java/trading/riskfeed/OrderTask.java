package trading.riskfeed;

import investment.analysis.Position2;

/**
 * The server's answer to a position request: the handler takes its size and average price.
 */
public class OrderTask implements Runnable {

    private final RiskFeedManager owner;
    private final PositionKey key;
    private final Position2 position;

    public OrderTask(RiskFeedManager owner, PositionKey key, Position2 position) {
        this.owner = owner;
        this.key = key;
        this.position = position;
    }

    public void run() {
        RiskFeedManager.handlerFor(owner, key).setPosition(position.getQuantity(), position.getPrice());
        RiskFeedManager.refreshIfResolved(owner, key);
    }
}
