package trading.riskfeed;

/**
 * Resolves one position on the feed's thread: checks what it still waits for and publishes it
 * once nothing is missing.
 */
public class CompleteColumnsTask implements Runnable {

    private final RiskFeedManager owner;
    private final RiskPosition position;

    public CompleteColumnsTask(RiskFeedManager owner, RiskPosition position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        if (!owner.isClosed()) {
            RiskFeedManager.resolveNow(owner, position);
        }
    }
}
