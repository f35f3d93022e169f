package jhmds.data;

/**
 * The span of time a chart shows: a start and an end, or the default span the chart picks itself.
 */
public class TimeFrame {

    public static final TimeFrame DEFAULT = new TimeFrame(0L, 0L);

    private final long start;
    private final long end;

    public TimeFrame(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public static boolean isDefault(TimeFrame frame) {
        return frame == null || frame == DEFAULT || (frame.start == 0L && frame.end == 0L);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeFrame && ((TimeFrame) o).start == start && ((TimeFrame) o).end == end;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(start) * 31 + Long.hashCode(end);
    }
}
