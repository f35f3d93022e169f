package feature.mt.shared.reuters;

/**
 * The answer to a news request of an item: its event id, headline and body.
 */
public class ReutersNews extends ReutersArticle {

    private final String eventId;

    public ReutersNews(String eventId, String headline, String body) {
        super(headline, body);
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
