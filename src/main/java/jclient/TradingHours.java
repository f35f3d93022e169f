package jclient;

/**
 * The trading hours of a contract for one kind of session: the window of the current or next
 * session, and whether the market is closed now.
 */
public class TradingHours {
    /** No hours known: an unbounded window, not closed. */
    public static final TradingHours NONE = new TradingHours(TimeWindow.UNBOUNDED, false);

    private final TimeWindow window;
    private final boolean closed;

    public TradingHours(TimeWindow window, boolean closed) {
        this.window = window;
        this.closed = closed;
    }

    public TimeWindow getWindow() {
        return window;
    }

    public boolean isClosed() {
        return closed;
    }
}
