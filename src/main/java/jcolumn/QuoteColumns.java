package jcolumn;

/**
 * The columns of the quote pages, registered under their ids: symbol 0, last 34, change 1, bid 2,
 * ask 3, volume 4, close 5, the RSI columns 570 to 573 and the generic tick columns 580 to 586. The
 * quote set shows the primary group and offers RSI, the generic tick columns, the portfolio
 * columns (ColumnGroups.PORTFOLIO), the order columns 590 to 594 and the order attribute columns
 * (reserved size 111, routing strategy 6590, routed entity 3691) and the customer monitor columns 140
 * to 145 as extra columns.
 */
public final class QuoteColumns {
    public static final int SYMBOL_ID = 0;
    public static final int LAST_ID = 34;
    public static final int CHANGE_ID = 1;
    public static final int BID_ID = 2;
    public static final int ASK_ID = 3;
    public static final int VOLUME_ID = 4;
    public static final int CLOSE_ID = 5;
    /** Columns filled by generic ticks (misc. stats 165, mark price 232, fundamentals 258), offered as extra columns. */
    public static final int AVG_VOLUME_ID = 580;
    public static final int LOW_52_WEEK_ID = 581;
    public static final int HIGH_52_WEEK_ID = 582;
    public static final int VOLATILITY_ID = 583;
    public static final int MARK_PRICE_ID = 584;
    public static final int PE_RATIO_ID = 585;
    public static final int DIVIDEND_YIELD_ID = 586;
    static final int[] GENERIC_TICK_IDS = { AVG_VOLUME_ID, LOW_52_WEEK_ID, HIGH_52_WEEK_ID, VOLATILITY_ID, MARK_PRICE_ID, PE_RATIO_ID,
            DIVIDEND_YIELD_ID };

    /** Order columns of the row's order (see jcolumn.model), offered as extra columns. */
    public static final int SIZE_ID = 590;
    public static final int LIMIT_PRICE_ID = 591;
    public static final int STOP_PRICE_ID = 592;
    public static final int ORDER_VALUE_ID = 593;
    public static final int CASH_QUANTITY_ID = 594;
    static final int[] ORDER_IDS = { SIZE_ID, LIMIT_PRICE_ID, STOP_PRICE_ID, ORDER_VALUE_ID, CASH_QUANTITY_ID };

    /** Columns of the order's attributes: reserved size, routing strategy, routed entity. */
    public static final int RESERVED_SIZE_ID = 111;
    public static final int ROUTING_STRATEGY_ID = 6590;
    public static final int ROUTED_ENTITY_ID = 3691;
    static final int[] ORDER_ATTRIBUTE_IDS = { RESERVED_SIZE_ID, ROUTING_STRATEGY_ID, ROUTED_ENTITY_ID };

    /** The customer monitor's columns (jcolumn.monitor): bid size 140, bid price 141, ask price 142, ask size 143, click to trade bid 144 and ask 145. */
    static final int[] CUSTOMER_MONITOR_IDS = { 140, 141, 142, 143, 144, 145 };

    /** The greeks of a combo row: delta 575, gamma 576, theta 577, vega 578. */
    static final int[] GREEK_IDS = { 575, 576, 577, 578 };

    private static FlaggedColumnSet quoteSet;

    private QuoteColumns() {
    }

    /** Makes the columns once; later calls do nothing. */
    public static synchronized void register() {
        if (quoteSet != null) {
            return;
        }
        new QuoteColumn.Symbol(SYMBOL_ID, "Symbol");
        new QuoteColumn.Value(LAST_ID, QuoteColumn.LAST, "Last");
        new QuoteColumn(CHANGE_ID, QuoteColumn.CHANGE, "Change");
        new QuoteColumn(BID_ID, QuoteColumn.BID, "Bid");
        new QuoteColumn(ASK_ID, QuoteColumn.ASK, "Ask");
        new QuoteColumn(VOLUME_ID, QuoteColumn.VOLUME, "Volume");
        new QuoteColumn.Value(CLOSE_ID, QuoteColumn.CLOSE, "Close");
        new RsiColumn();
        new RsiNumericColumn();
        new RsiColorfulColumn();
        new RsiScaledColumn();
        torlerel.TorleRelTag miscStats = new torlerel.MiscStatsTickTag();
        new GenericTickColumn(AVG_VOLUME_ID, miscStats, GenericTickColumn.AVERAGE_VOLUME, "Avg Volume");
        new GenericTickColumn(LOW_52_WEEK_ID, miscStats, GenericTickColumn.LOW_52_WEEK, "52 Week Low");
        new GenericTickColumn(HIGH_52_WEEK_ID, miscStats, GenericTickColumn.HIGH_52_WEEK, "52 Week High");
        new GenericTickColumn(VOLATILITY_ID, miscStats, GenericTickColumn.VOLATILITY, "Hist. Volatility");
        new GenericTickColumn(MARK_PRICE_ID, new torlerel.MarkPriceTickTag(), GenericTickColumn.MARK_PRICE, "Mark Price");
        torlerel.TorleRelTag fundamentals = new torlerel.FundamentalsTick();
        new GenericTickColumn(PE_RATIO_ID, fundamentals, GenericTickColumn.PE_RATIO, "P/E");
        new GenericTickColumn(DIVIDEND_YIELD_ID, fundamentals, GenericTickColumn.DIVIDEND_YIELD, "Div. Yield");
        new jcolumn.portfolio.PositionValueColumn();
        new jcolumn.portfolio.LongPositionValueColumn();
        new jcolumn.portfolio.PctPositionValueColumn();
        new jcolumn.model.AllocationEditorColumn(new OrderColumn(SIZE_ID, "Size"));
        new jcolumn.model.FormattedPriceColumn(new OrderColumn(LIMIT_PRICE_ID, "Lmt Price"));
        new jcolumn.model.StopPriceColumn(new OrderColumn(STOP_PRICE_ID, "Stop Price"));
        new jcolumn.model.MarketValueColumn(new OrderColumn(ORDER_VALUE_ID, "Order Value"));
        new jcolumn.model.SharesColumn(new OrderColumn(CASH_QUANTITY_ID, "Cash Qty"));
        new ReservedSizeColumn();
        new RoutingStrategyColumn();
        new RoutedEntityColumn();
        for (TickerColumn column : new TickerColumn[] { new jcolumn.monitor.CustomerMonitorBidSize(), new jcolumn.monitor.CustomerMonitorBidPrice(),
                new jcolumn.monitor.CustomerMonitorAskPrice(), new jcolumn.monitor.CustomerMonitorAskSize(), new jcolumn.monitor.CustomerMonitorBid(),
                new jcolumn.monitor.CustomerMonitorAsk() }) {
            column.init(null, null, column.getId());
        }
        new GreekColumn(GREEK_IDS[0], GreekColumn.DELTA, "Delta");
        new GreekColumn(GREEK_IDS[1], GreekColumn.GAMMA, "Gamma");
        new GreekColumn(GREEK_IDS[2], GreekColumn.THETA, "Theta");
        new GreekColumn(GREEK_IDS[3], GreekColumn.VEGA, "Vega");
        int[] extra = java.util.stream.Stream.of(ColumnGroups.TERTIARY.ids(), GENERIC_TICK_IDS, ColumnGroups.PORTFOLIO.ids(), ORDER_IDS,
                ORDER_ATTRIBUTE_IDS, CUSTOMER_MONITOR_IDS, GREEK_IDS).flatMapToInt(java.util.Arrays::stream).toArray();
        quoteSet = new LayoutConfigPanel("Quotes", ColumnGroups.PRIMARY.ids(), extra);
    }

    /** The column set of the quote pages. */
    public static synchronized FlaggedColumnSet quoteSet() {
        register();
        return quoteSet;
    }
}
