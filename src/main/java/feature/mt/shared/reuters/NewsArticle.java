package feature.mt.shared.reuters;

import java.nio.charset.StandardCharsets;

/**
 * The text of one news article as the news server sent it: title, date, event id, flags, the
 * contracts it is about and the body.
 */
public class NewsArticle {

    private final String title;
    private final String date;
    private final String eventId;
    private final int flags;
    private final int[] conids;
    private final byte[] content;

    public NewsArticle(String title, String date, String eventId, int flags, int[] conids, byte[] content) {
        this.title = title;
        this.date = date;
        this.eventId = eventId;
        this.flags = flags;
        this.conids = conids == null ? new int[0] : conids;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getEventId() {
        return eventId;
    }

    public int getFlags() {
        return flags;
    }

    public int[] getConids() {
        return conids;
    }

    /** The body as text. */
    public String getBody() {
        return content == null ? "" : new String(content, StandardCharsets.UTF_8);
    }

    /** The article as an HTML page: its title in the head and its body. */
    public String getHtml() {
        String body = getBody();
        if (body.regionMatches(true, 0, "<html", 0, 5)) {
            return body;
        }
        return "<html><head><title>" + (title == null ? "" : title) + "</title></head><body>" + body + "</body></html>";
    }
}
