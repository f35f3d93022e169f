package trading.riskfeed;

/**
 * A position's dependency failed: the position stays unresolved and the failure is reported.
 */
public class DependencyFailureTask implements Runnable {

    private final RiskFeedManager owner;
    private final RiskPosition position;
    private final String reason;

    public DependencyFailureTask(RiskFeedManager owner, RiskPosition position, String reason) {
        this.owner = owner;
        this.position = position;
        this.reason = reason;
    }

    public void run() {
        TaskExecutor.getInstance().reportError(position.getContractId(), "dependency failed: " + reason, owner.getPortfolioName());
    }
}
