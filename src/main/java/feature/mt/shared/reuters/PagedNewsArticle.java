package feature.mt.shared.reuters;

/**
 * One page of an article that the news server sends in pages: the event ids of the pages before
 * and after it.
 */
public class PagedNewsArticle extends NewsArticle {

    private final String prevEventId;
    private final String nextEventId;

    public PagedNewsArticle(String title, String date, String eventId, int flags, int[] conids, byte[] content,
            String prevEventId, String nextEventId) {
        super(title, date, eventId, flags, conids, content);
        this.prevEventId = prevEventId;
        this.nextEventId = nextEventId;
    }

    public String getPrevEventId() {
        return prevEventId;
    }

    public String getNextEventId() {
        return nextEventId;
    }
}
