package feature.optionhedger.write;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import jalrotor.models.ModelCallback;

/**
 * A request for the positions of some accounts: once each account answered, the listener is told.
 */
public class PositionRequest implements ModelCallback {

    private final Set accounts;
    private final LoadListener listener;
    private final Set answered = new HashSet();

    public PositionRequest(Set accounts, LoadListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    public Set getAccounts() {
        return Collections.unmodifiableSet(accounts);
    }

    /** One account's positions came. */
    public void execute(Object status) {
        boolean done;
        synchronized (this) {
            answered.add(status);
            done = answered.size() >= accounts.size();
        }
        if (done) {
            listener.onLoaded();
        }
    }
}
