package feature.rss.newswire;

/**
 * A story of the newswire: its title and summary.
 */
public class NewswireStory
{
	private final String title;
	private final String summary;

	public NewswireStory( String title, String summary )
	{
		this.title = title;
		this.summary = summary;
	}

	public String getTitle()
	{
		return( title );
	}

	public String getSummary()
	{
		return( summary );
	}
}
