package trader.common.tag;

/**
 * Labels used inside composed texts.
 */
public class TextTag {

	public static final ColumnTag AND = new ColumnTag("AND", "and");
	public static final ColumnTag DEFAULT_MESSAGE = new ColumnTag("DEFAULT_MESSAGE", "Default Message");
	public static final ColumnTag DEF_FILES = new ColumnTag("DEF_FILES", "Chart definition files");
	public static final ColumnTag DELAY_PREFIX = new ColumnTag("DELAY_PREFIX", "Delayed by");
	public static final ColumnTag GROUP_CHANGE_PROMPT = new ColumnTag("GROUP_CHANGE_PROMPT", "Group Change Prompt");
	public static final ColumnTag GROUP_CHANGE_TITLE = new ColumnTag("GROUP_CHANGE_TITLE", "Group Change Title");
	public static final ColumnTag MINUTES = new ColumnTag("MINUTES", "minutes");
	public static final ColumnTag ONE_MINUTE = new ColumnTag("ONE_MINUTE", "1 minute");
	public static final ColumnTag ONE_SECOND = new ColumnTag("ONE_SECOND", "1 second");
	public static final ColumnTag SECONDS = new ColumnTag("SECONDS", "seconds");
}
