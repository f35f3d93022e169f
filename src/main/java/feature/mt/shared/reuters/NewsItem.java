package feature.mt.shared.reuters;

import java.util.Date;

/**
 * A headline of one news source, with the contracts it is about.
 */
public class NewsItem extends NewsArticle {

    private final boolean read;
    private final String source;

    public NewsItem(String title, String date, String eventId, int flags, boolean read, String source, int[] conids) {
        super(title, date, eventId, flags, conids, null);
        this.read = read;
        this.source = source;
    }

    public static String formatTime(Date date) {
        return DateFormatter.format(date);
    }
}
