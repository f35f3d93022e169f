package feature.mt.client.rss;

import feature.mt.shared.reuters.ReutersNews;

/**
 * A request for the news of one event id; it hears the news, or a note of what went wrong, until
 * it is cancelled.
 */
public abstract class NewsRequest {

    private final String eventId;
    private final String source;
    private volatile boolean cancelled;

    protected NewsRequest(String eventId, String source) {
        this.eventId = eventId;
        this.source = source;
    }

    public String getEventId() {
        return eventId;
    }

    public String getSource() {
        return source;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    public abstract void onNews(ReutersNews news);

    public abstract void onBytes(byte[] bytes);

    public abstract void onMessage(String note, Exception ex);
}
