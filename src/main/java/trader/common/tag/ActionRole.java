package trader.common.tag;

/**
 * Labels of the trading hours cells and of the read-only column set.
 */
public final class ActionRole {
	public static final ColumnTag COLUMN_TITLE = new ColumnTag("COLUMN_TITLE", "Role");
	public static final ColumnTag HOURS_RANGE = new ColumnTag("HOURS_RANGE", "{0} - {1}");
	public static final ColumnTag HOURS_HEADER = new ColumnTag("HOURS_HEADER", "Trading hours");
	public static final ColumnTag LEG_HOURS_RANGE = new ColumnTag("LEG_HOURS_RANGE", "{0}: {1} - {2}");

	private ActionRole() {
	}
}
