package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops and resumes the session's market data feed: disabled, the streamed contracts' requests
 * are cancelled at the server; enabled again, the same contracts are requested again.
 */
public class FeedControl {
    private final List<ErrorCodes> paused = new ArrayList<ErrorCodes>();
    private boolean enabled = true;

    public synchronized void setEnabled(boolean value) {
        if (value == enabled) {
            return;
        }
        enabled = value;
        ClientApplication app = ClientApplication.getInstance();
        if (!value) {
            paused.clear();
            paused.addAll(app.getContracts().getContracts());
            app.unsubscribe(paused.toArray(new ErrorCodes[paused.size()]));
            jutils.Logger.log("Market data feed disabled (" + paused.size() + " contracts)");
        } else {
            app.subscribe(paused.toArray(new ErrorCodes[paused.size()]));
            jutils.Logger.log("Market data feed enabled (" + paused.size() + " contracts)");
            paused.clear();
        }
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }
}
