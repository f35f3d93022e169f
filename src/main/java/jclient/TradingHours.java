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
    private final double price;

    public TradingHours(TimeWindow window, boolean closed) {
        this(window, closed, Double.MAX_VALUE);
    }

    public TradingHours(TimeWindow window, boolean closed, double price) {
        this.window = window;
        this.closed = closed;
        this.price = price;
    }

    /** The contract's price in this session; Double.MAX_VALUE when none is known. */
    public double getPrice() {
        return price;
    }

    public TimeWindow getWindow() {
        return window;
    }

    public boolean isClosed() {
        return closed;
    }
}
