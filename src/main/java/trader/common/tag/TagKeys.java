package trader.common.tag;

/**
 * Labels of the chart windows' buttons and settings.
 */
public final class TagKeys {

	public static final ColumnTag BUY = new ColumnTag("BUY", "Buy");
	public static final ColumnTag SELL = new ColumnTag("SELL", "Sell");
	public static final ColumnTag CANCEL_ALL = new ColumnTag("CANCEL_ALL", "Cancel All");
	public static final ColumnTag CLOSE_POSITION = new ColumnTag("CLOSE_POSITION", "Close Position");
	public static final ColumnTag ALERT = new ColumnTag("ALERT", "Alert");
	public static final ColumnTag REUSE_WINDOW = new ColumnTag("REUSE_WINDOW", "Add to the open chart with the same layout");
	public static final ColumnTag CHART_SETTINGS = new ColumnTag("CHART_SETTINGS", "Chart Settings");

	private TagKeys() {
	}
}
