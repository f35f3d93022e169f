package jhmds.settings;

/**
 * The columns of the time and sales and price history tables, and the table options that are
 * stored with them.
 */
public class ColumnDescriptions {

    public static final ColumnDescription TIME = new ColumnDescription(1, "Time", 70);
    public static final ColumnDescription DATE = new ColumnDescription(2, "Date", 80);
    public static final ColumnDescription DATE_TIME = new ColumnDescription(3, "Date_Time", 130);
    public static final ColumnDescription PRICE = new ColumnDescription(4, "Price", 70);
    public static final ColumnDescription SIZE = new ColumnDescription(5, "Size", 60);
    public static final ColumnDescription LAST_PRICE = new ColumnDescription(6, "Last", 70);
    public static final ColumnDescription LAST_SIZE = new ColumnDescription(7, "Last_Size", 60);
    public static final ColumnDescription BID_PRICE = new ColumnDescription(8, "Bid", 70);
    public static final ColumnDescription BID_SIZE = new ColumnDescription(9, "Bid_Size", 60);
    public static final ColumnDescription ASK_PRICE = new ColumnDescription(10, "Ask", 70);
    public static final ColumnDescription ASK_SIZE = new ColumnDescription(11, "Ask_Size", 60);
    public static final ColumnDescription SPREAD = new ColumnDescription(12, "Spread", 60);
    public static final ColumnDescription MIDPOINT = new ColumnDescription(13, "MidPoint", 70);
    public static final ColumnDescription MID = MIDPOINT;
    public static final ColumnDescription VWAP = new ColumnDescription(14, "VWAP", 70);
    public static final ColumnDescription VOLUME = new ColumnDescription(15, "Volume", 80);
    public static final ColumnDescription VOLUME_EXTENDED = new ColumnDescription(16, "Volume_Extended", 90);
    public static final ColumnDescription PRICE_VOLUME = new ColumnDescription(17, "Price_Volume", 90);
    public static final ColumnDescription NBBO_PRICE = new ColumnDescription(18, "NBBO_Price", 70);
    public static final ColumnDescription NBBO_SIZE = new ColumnDescription(19, "NBBO_Size", 60);
    public static final ColumnDescription CONDITION = new ColumnDescription(20, "Condition", 60);
    public static final ColumnDescription QUOTE_CONDITION = new ColumnDescription(21, "Quote_Condition", 60);
    public static final ColumnDescription QUOTE_TIME = new ColumnDescription(22, "Quote_Time", 70);
    public static final ColumnDescription QUOTE = new ColumnDescription(23, "Quote", 70);
    public static final ColumnDescription TRADE = new ColumnDescription(24, "Trade", 70);
    public static final ColumnDescription OPEN = new ColumnDescription(25, "Open", 70);
    public static final ColumnDescription HIGH = new ColumnDescription(26, "High", 70);
    public static final ColumnDescription LOW = new ColumnDescription(27, "Low", 70);
    public static final ColumnDescription CLOSE = new ColumnDescription(28, "Close", 70);
    public static final ColumnDescription BID = new ColumnDescription(29, "Bid", 70);
    public static final ColumnDescription ASK = new ColumnDescription(30, "Ask", 70);
    public static final ColumnDescription ADJUSTMENT = new ColumnDescription(31, "Adjustment", 70);

    // table options kept with the columns
    public static final ColumnDescription HIDE_SIZE = new ColumnDescription(101, "Hide_Size", 0);
    public static final ColumnDescription SHOW_SPECIAL_TRADES = new ColumnDescription(102, "Show_Special_Trades", 0);
    public static final ColumnDescription SHOW_CANCELLED_TRADES = new ColumnDescription(103, "Show_Cancelled_Trades", 0);

    public static final ColumnDescription[] ALL_COLUMNS = {
        TIME, DATE_TIME, LAST_PRICE, LAST_SIZE, BID_PRICE, BID_SIZE, ASK_PRICE, ASK_SIZE, MIDPOINT, VWAP, VOLUME,
        NBBO_PRICE, NBBO_SIZE };

    /** The tape's columns: its trades, their bid and ask, the midpoint and the NBBO. */
    public static final ColumnDescription[] TRADE_ONLY_COLUMNS = {
        TIME, LAST_PRICE, LAST_SIZE, BID_PRICE, BID_SIZE, ASK_PRICE, ASK_SIZE, MIDPOINT, NBBO_PRICE, NBBO_SIZE };

    public static final ColumnDescription[] PRICE_HISTORY_COLUMNS = {
        DATE, OPEN, HIGH, LOW, CLOSE, VOLUME, ADJUSTMENT };
}
