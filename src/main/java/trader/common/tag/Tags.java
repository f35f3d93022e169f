package trader.common.tag;

/**
 * More labels of the program.
 */
public class Tags {

	public static final ColumnTag ADD_ARROW = new ColumnTag("ADD_ARROW", "Add Arrow");
	public static final ColumnTag ADVISOR_VALIDATION = new ColumnTag("ADVISOR_VALIDATION", "Advisor Validation");
	public static final ColumnTag AGGREGATE_COLUMN = new ColumnTag("AGGREGATE_COLUMN", "Aggregate Column");
	public static final ColumnTag AGGREGATE_TABLE = new ColumnTag("AGGREGATE_TABLE", "Aggregate Table");
	public static final ColumnTag ALLOCATION_OPTION = new ColumnTag("ALLOCATION_OPTION", "Allocation Option");
	public static final ColumnTag AccountTag = new ColumnTag("AccountTag", "Account");
	public static final ColumnTag ActionButtonTag = new ColumnTag("ActionButtonTag", "Action Button");
	public static final ColumnTag ActivityTag = new ColumnTag("ActivityTag", "Activity");
	public static final ColumnTag DATE_TIME = new ColumnTag("DATE_TIME", "Date Time");
	public static final ColumnTag EditMenuTag = new ColumnTag("EditMenuTag", "Edit Menu");
	public static final ColumnTag FMT_DATE_AND_TIME = new ColumnTag("FMT_DATE_AND_TIME", "New What-If Portfolio");
	public static final ColumnTag FilterTag = new ColumnTag("FilterTag", "Filter");
	public static final ColumnTag HIDDEN_NOTE = new ColumnTag("HIDDEN_NOTE", "Hidden Note");
	public static final ColumnTag HelpMenuTag = new ColumnTag("HelpMenuTag", "Help Menu");
	public static final ColumnTag INVALID_PRICE = new ColumnTag("INVALID_PRICE", "Invalid price: {0}");
	public static final ColumnTag INVALID_VALUE = new ColumnTag("INVALID_VALUE", "Invalid value: {0}");
	public static final ColumnTag JUMP_TO = new ColumnTag("JUMP_TO", "Jump to");
	public static final ColumnTag JUMP_TO_DATE = new ColumnTag("JUMP_TO_DATE", "Jump to Date");
	public static final ColumnTag LINE_ARROW = new ColumnTag("LINE_ARROW", "Line Arrow");
	public static final ColumnTag MIN_BY_COLUMN = new ColumnTag("MIN_BY_COLUMN", "Min by Column");
	public static final ColumnTag MIN_IN_TABLE = new ColumnTag("MIN_IN_TABLE", "Min in Table");
	public static final ColumnTag MODEL_BALANCE = new ColumnTag("MODEL_BALANCE", "Model Balance");
	public static final ColumnTag MODEL_BALANCE_TITLE = new ColumnTag("MODEL_BALANCE_TITLE");
	public static final ColumnTag NEXT_DAY = new ColumnTag("NEXT_DAY", "Next Day");
	public static final ColumnTag OFFSET_TYPE = new ColumnTag("OFFSET_TYPE", "Offset Type");
	public static final ColumnTag OK = new ColumnTag("OK", "OK");
	public static final ColumnTag ORDER_ID = new ColumnTag("ORDER_ID", "Order ID");
	public static final ColumnTag ORDER_TYPE = new ColumnTag("ORDER_TYPE", "Order Type");
	public static final ColumnTag OptionsMenuTag = new ColumnTag("OptionsMenuTag", "Options Menu");
	public static final ColumnTag PARENT_ORDER_ID = new ColumnTag("PARENT_ORDER_ID", "Parent Order ID");
	public static final ColumnTag PNG_FILES = new ColumnTag("PNG_FILES", "PNG files (*.png)");
	public static final ColumnTag PORTFOLIO = new ColumnTag("PORTFOLIO", "Portfolio");
	public static final ColumnTag POSITION = new ColumnTag("POSITION", "Position");
	public static final ColumnTag PortfolioTag = new ColumnTag("PortfolioTag", "Portfolio");
	public static final ColumnTag REFERENCE_CONTRACT = new ColumnTag("REFERENCE_CONTRACT", "Reference Contract");
	public static final ColumnTag RELATIVE_OFFSET = new ColumnTag("RELATIVE_OFFSET", "Relative Offset");
	public static final ColumnTag RolloverTag = new ColumnTag("RolloverTag", "Rollover");
	public static final ColumnTag SHORT_ENGLISH_DATE_AND_TIME = new ColumnTag("SHORT_ENGLISH_DATE_AND_TIME", "Create What-If Portfolio");
	public static final ColumnTag SHORT_FRENCH_DATE_AND_TIME = new ColumnTag("SHORT_FRENCH_DATE_AND_TIME", "Add to Last What-If Portfolio");
	public static final ColumnTag SHORT_ITALIAN_DATE_AND_TIME = new ColumnTag("SHORT_ITALIAN_DATE_AND_TIME", "Add to What-If Portfolio");
	public static final ColumnTag SOLID_ARROW = new ColumnTag("SOLID_ARROW", "Solid Arrow");
	public static final ColumnTag SORT_BY = new ColumnTag("SORT_BY", "Sort by");
	public static final ColumnTag SP = new ColumnTag("SP", "Stop Price");
	public static final ColumnTag STATISTIC_MENU_TEXT = new ColumnTag("STATISTIC_MENU_TEXT", "Statistic Menu Text");
	public static final ColumnTag STORED_POSITION = new ColumnTag("STORED_POSITION", "Stored Position");
	public static final ColumnTag STRICT_ACCOUNT_CHECK = new ColumnTag("STRICT_ACCOUNT_CHECK", "Strict Account Check");
	public static final ColumnTag STRICT_ACCOUNT_CHECK_HINT = new ColumnTag("STRICT_ACCOUNT_CHECK_HINT", "Strict Account Check Hint");
	public static final ColumnTag SYMBOL = new ColumnTag("SYMBOL", "Symbol");
	public static final ColumnTag SummaryOffTag = new ColumnTag("SummaryOffTag", "Summary (off)");
	public static final ColumnTag SummaryOnTag = new ColumnTag("SummaryOnTag", "Summary (on)");
	public static final ColumnTag TEMPLATE_FILES = new ColumnTag("TEMPLATE_FILES", "Template files (*.tpl)");
	public static final ColumnTag TIME_SALES_SETTINGS = new ColumnTag("TIME_SALES_SETTINGS", "Time Sales Settings");
	public static final ColumnTag TP = new ColumnTag("TP", "Target Price");
	public static final ColumnTag TitleTag = new ColumnTag("TitleTag", "Title");

	/** A tag without text, for cells that show none. */
	public static ColumnTag defaultTag() {
		return new ColumnTag("", "");
	}
}
