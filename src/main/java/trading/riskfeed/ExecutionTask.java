package trading.riskfeed;

import investment.analysis.Position2;

/**
 * An execution: its signed size at its price changes the position's size, cost and realized P&L.
 */
public class ExecutionTask implements Runnable {

    private final RiskFeedManager owner;
    private final PositionKey key;
    private final Position2 execution;

    public ExecutionTask(RiskFeedManager owner, PositionKey key, Position2 execution) {
        this.owner = owner;
        this.key = key;
        this.execution = execution;
    }

    public void run() {
        RiskFeedManager.handlerFor(owner, key).applyExecution(execution.getQuantity(), execution.getPrice());
        RiskFeedManager.refreshIfResolved(owner, key);
    }
}
