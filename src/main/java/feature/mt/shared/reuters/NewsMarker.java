package feature.mt.shared.reuters;

import java.util.Date;

/**
 * The last news item a client holds of one source: its source, time and id.
 */
public class NewsMarker {

    private final String source;
    private final Date time;
    private final int id;

    public NewsMarker(String source, Date time, int id) {
        this.source = source;
        this.time = time;
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public Date getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public boolean equals(Object o) {
        if (!(o instanceof NewsMarker)) {
            return false;
        }
        NewsMarker other = (NewsMarker) o;
        return id == other.id && (source == null ? other.source == null : source.equals(other.source))
                && (time == null ? other.time == null : time.equals(other.time));
    }

    public int hashCode() {
        return 31 * (31 * id + (source == null ? 0 : source.hashCode())) + (time == null ? 0 : time.hashCode());
    }

    public String toString() {
        return source + "@" + time + "#" + id;
    }
}
