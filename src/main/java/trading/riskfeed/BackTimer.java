package trading.riskfeed;

/**
 * The retry timer of a feed's unresolved positions: when it fires, each is resolved again.
 */
public class BackTimer implements Runnable {

    private final RiskFeedManager owner;
    private volatile boolean cancelled;

    public BackTimer(RiskFeedManager owner) {
        this.owner = owner;
    }

    public void cancel() {
        cancelled = true;
    }

    public void run() {
        TaskExecutor.getInstance().timerDone(this);
        if (cancelled || owner.isClosed()) {
            return;
        }
        RiskFeedManager.retryUnresolved(owner, this);
    }
}
