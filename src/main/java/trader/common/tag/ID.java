package trader.common.tag;

/**
 * Labels of the order price cells: their tooltips, popup items and messages.
 */
public final class ID {
    public static final ColumnTag DATE = new ColumnTag("DATE", "Date");
    public static final ColumnTag EXPIRY = new ColumnTag("EXPIRY", "Expiry");
    public static final ColumnTag BID = new ColumnTag("BID", "Bid");
    public static final ColumnTag ASK = new ColumnTag("ASK", "Ask");
    public static final ColumnTag LAST = new ColumnTag("LAST", "Last");
    public static final ColumnTag PRICE_REQUIRED = new ColumnTag("PRICE_REQUIRED", "Price required");

    private ID() {
    }
}
