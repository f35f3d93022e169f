package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request sent to the server, with its own id so that replies and end messages match it.
 */
public class FixRequest {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private String requestId = String.valueOf(nextId.getAndIncrement());
    private boolean subscribe = true;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
