package trader.common.tag;

/**
 * Labels of order attributes shown by the trader's tools.
 */
public class TraderTags {

	public static final ColumnTag LIST_INFO = new ColumnTag("LIST_INFO", "List Info");
	public static final ColumnTag DELTA_HEDGING_CONTRACT = new ColumnTag("DELTA_HEDGING_CONTRACT", "Delta Hedging Contract");
}
