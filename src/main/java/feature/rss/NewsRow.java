package feature.rss;

/**
 * One row of a news list: an article, a placeholder shown while news loads, or a command row
 * (such as "more") that runs its page's command when clicked.
 */
public class NewsRow extends ContractSet implements RssItem
{
	public static final int PLACEHOLDER = 1;
	public static final int COMMAND = 2;

	private final int kind;
	private final String text;
	private boolean hidden;
	private boolean blocked;

	public NewsRow( final int kind, final String text )
	{
		super( text );
		this.kind = kind;
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	/** Only an article row has an id. */
	public String getId()
	{
		return null;
	}

	public String getTitle()
	{
		return text;
	}

	public boolean isPlainText()
	{
		return true;
	}

	public boolean isHot()
	{
		return false;
	}

	/**
	 * True when the row's text is at hand, so its news window shows at once instead of after a
	 * short wait.
	 */
	public boolean isImmediate()
	{
		return kind != 0;
	}

	public boolean isPlaceholder()
	{
		return kind == PLACEHOLDER;
	}

	public boolean isCommand()
	{
		return kind == COMMAND;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public void setHidden( final boolean hidden )
	{
		this.hidden = hidden;
	}

	/**
	 * A blocked row is one whose source the user may not read.
	 */
	public boolean isBlocked()
	{
		return blocked;
	}

	public void setBlocked( final boolean blocked )
	{
		this.blocked = blocked;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
