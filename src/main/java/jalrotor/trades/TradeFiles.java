package jalrotor.trades;

import trader.common.tag.ColumnTag;

/**
 * The kinds of cookie files that a diagnostics bundle carries.
 */
public class TradeFiles {

    public static final ColumnTag[] COOKIE_TAGS = new ColumnTag[0];
}
