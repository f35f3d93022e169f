package feature.rss.details;

import feature.mt.shared.reuters.ReutersNews;

/**
 * A news item whose article is asked for: its event id and source, whether the one who asked has
 * closed, and who receives the answer.
 */
public class NewsItem {

    /** Shows what a news request answers. */
    public interface Receiver {

        void showMessage(String note);

        void showResult(ReutersNews news);

        void showBytes(byte[] bytes);
    }

    private final String eventId;
    private final String source;
    private final Receiver receiver;
    private volatile boolean closed;

    public NewsItem(String eventId, String source, Receiver receiver) {
        this.eventId = eventId;
        this.source = source;
        this.receiver = receiver;
    }

    public String getEventId() {
        return eventId;
    }

    public String getSource() {
        return source;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
