package trader.common.tag;

/**
 * Labels of the scanner builder's filter pages and notices.
 */
public abstract class TraderCommonResources extends DateTimeTags {

	public static final ColumnTag ACTION_UNAVAILABLE_MESSAGE = new ColumnTag("ACTION_UNAVAILABLE_MESSAGE", "There are no scanner results to export.");
	public static final ColumnTag DONT_SHOW_AGAIN = new ColumnTag("DONT_SHOW_AGAIN", "Don't show this again");
	public static final ColumnTag FIRST_LEVEL_LABEL = new ColumnTag("FIRST_LEVEL_LABEL", "Sector");
	public static final ColumnTag FIRST_LEVEL_PROMPT = new ColumnTag("FIRST_LEVEL_PROMPT", "Select a sector");
	public static final ColumnTag INFO_LINK_TOOLTIP = new ColumnTag("INFO_LINK_TOOLTIP", "Clear the industry filter");
	public static final ColumnTag LEADING_BUTTON_TEXT = new ColumnTag("LEADING_BUTTON_TEXT", "Reset");
	public static final ColumnTag LOCATION_INFO_SUFFIX = new ColumnTag("LOCATION_INFO_SUFFIX", "Market data for this location needs a subscription.");
	public static final ColumnTag NO_SELECTION_TEXT = new ColumnTag("NO_SELECTION_TEXT", "All industries");
	public static final ColumnTag SECOND_LEVEL_LABEL = new ColumnTag("SECOND_LEVEL_LABEL", "Industry");
	public static final ColumnTag SECOND_LEVEL_PROMPT = new ColumnTag("SECOND_LEVEL_PROMPT", "Select an industry");
	public static final ColumnTag SUBSCRIBE_LINK_TEXT = new ColumnTag("SUBSCRIBE_LINK_TEXT", "Subscribe");
	public static final ColumnTag THIRD_LEVEL_LABEL = new ColumnTag("THIRD_LEVEL_LABEL", "Category");
	public static final ColumnTag THIRD_LEVEL_PROMPT = new ColumnTag("THIRD_LEVEL_PROMPT", "Select a category");
	public static final ColumnTag TRAILING_BUTTON_TEXT = new ColumnTag("TRAILING_BUTTON_TEXT", "Done");

	protected TraderCommonResources(String key) {
		super(key);
	}
}
