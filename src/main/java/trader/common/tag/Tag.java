package trader.common.tag;

/**
 * Labels of the export and navigation controls, and of restricted values.
 */
public class Tag {

	public static final ColumnTag DEF_BACKWARD_ITEM = new ColumnTag("DEF_BACKWARD_ITEM", "Backward");
	public static final ColumnTag DEF_BROWSE_BUTTON = new ColumnTag("DEF_BROWSE_BUTTON", "Browse...");
	public static final ColumnTag DEF_END_TIME_LABEL = new ColumnTag("DEF_END_TIME_LABEL", "End Time");
	public static final ColumnTag DEF_FILE_LABEL = new ColumnTag("DEF_FILE_LABEL", "File");
	public static final ColumnTag DEF_FORWARD_ITEM = new ColumnTag("DEF_FORWARD_ITEM", "Forward");
	public static final ColumnTag DEF_JUMP_BUTTON = new ColumnTag("DEF_JUMP_BUTTON", "Jump");
	public static final ColumnTag DEF_NAVIGATE_MENU = new ColumnTag("DEF_NAVIGATE_MENU", "Navigate Menu");
	public static final ColumnTag DEF_START_TIME_LABEL = new ColumnTag("DEF_START_TIME_LABEL", "Start Time");
	public static final ColumnTag DEF_TO_TOP_ITEM = new ColumnTag("DEF_TO_TOP_ITEM", "To Top");
	public static final ColumnTag POSITION_VALUE = new ColumnTag("POSITION_VALUE", "Position Value");
	public static final ColumnTag RESTRICTED = new ColumnTag("RESTRICTED", "Restricted");
	public static final ColumnTag RESTRICTED_TIP = new ColumnTag("RESTRICTED_TIP", "Restricted");
	public static final ColumnTag SUMMARY_TIP = new ColumnTag("SUMMARY_TIP", "Summary");
}
