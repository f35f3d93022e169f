package trader.common.tag;

/**
 * Labels of the time and sales window's title.
 */
public class Labels {

	public static final ColumnTag TIME_AND_SALES = DateTimeTags.TIME_AND_SALES;
	public static final ColumnTag ONLY_BLOCKS = new ColumnTag("ONLY_BLOCKS", "Only Blocks");
	public static final ColumnTag EXCLUDE_BLOCKS = new ColumnTag("EXCLUDE_BLOCKS", "Exclude Blocks");
}
