package jcolumn;

/**
 * The columns of the quote pages, registered under their ids: symbol 0, last 34, change 1, bid 2,
 * ask 3, volume 4, close 5 and the RSI columns 570 to 573. The quote set shows the primary group
 * and offers RSI as extra columns.
 */
public final class QuoteColumns {
    public static final int SYMBOL_ID = 0;
    public static final int LAST_ID = 34;
    public static final int CHANGE_ID = 1;
    public static final int BID_ID = 2;
    public static final int ASK_ID = 3;
    public static final int VOLUME_ID = 4;
    public static final int CLOSE_ID = 5;

    private static FlaggedColumnSet quoteSet;

    private QuoteColumns() {
    }

    /** Makes the columns once; later calls do nothing. */
    public static synchronized void register() {
        if (quoteSet != null) {
            return;
        }
        new QuoteColumn(SYMBOL_ID, QuoteColumn.SYMBOL, "Symbol");
        new QuoteColumn(LAST_ID, QuoteColumn.LAST, "Last");
        new QuoteColumn(CHANGE_ID, QuoteColumn.CHANGE, "Change");
        new QuoteColumn(BID_ID, QuoteColumn.BID, "Bid");
        new QuoteColumn(ASK_ID, QuoteColumn.ASK, "Ask");
        new QuoteColumn(VOLUME_ID, QuoteColumn.VOLUME, "Volume");
        new QuoteColumn(CLOSE_ID, QuoteColumn.CLOSE, "Close");
        new RsiColumn();
        new RsiNumericColumn();
        new RsiColorfulColumn();
        new RsiScaledColumn();
        quoteSet = new LayoutConfigPanel("Quotes", ColumnGroups.PRIMARY.ids(), ColumnGroups.TERTIARY.ids());
    }

    /** The column set of the quote pages. */
    public static synchronized FlaggedColumnSet quoteSet() {
        register();
        return quoteSet;
    }
}
