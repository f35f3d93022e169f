package feature.rss.details;

/**
 * A status text of a holder, with when it came and for which item.
 */
class NewsEntry {

    private final long time;
    private final Object item;
    private final String text;

    NewsEntry(long time, Object item, String text) {
        this.time = time;
        this.item = item;
        this.text = text;
    }

    long getTime() {
        return time;
    }

    Object getItem() {
        return item;
    }

    String getText() {
        return text;
    }
}
