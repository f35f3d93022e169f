package trading.riskfeed;

import java.util.function.Consumer;

/**
 * The bond tick listener of a feed: a bond tick makes the feed re-check its unresolved positions.
 */
public class HideColumnsTransition implements Consumer<Object> {

    private final RiskFeedManager owner;

    public HideColumnsTransition(RiskFeedManager owner) {
        this.owner = owner;
    }

    public void accept(Object tick) {
        if (!owner.isClosed()) {
            TaskExecutor.getInstance().submit(() -> RiskFeedManager.retryUnresolved(owner, null));
        }
    }
}
