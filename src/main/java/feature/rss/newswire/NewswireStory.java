package feature.rss.newswire;

/**
 * A story of the newswire: its title and summary.
 */
public class NewswireStory implements NewswireSource
{
	private final String title;
	private final String summary;
	private final int[] conids;

	public NewswireStory( String title, String summary )
	{
		this( title, summary, null );
	}

	public NewswireStory( String title, String summary, int[] conids )
	{
		this.title = title;
		this.summary = summary;
		this.conids = conids;
	}

	public String getName()
	{
		return( title );
	}

	/** The story's text as it travels (Base64 of its UTF-8 bytes). */
	public String getData()
	{
		return( feature.mt.shared.Codec.encode( summary == null ? null : summary.getBytes( java.nio.charset.StandardCharsets.UTF_8 ) ) );
	}

	/** The contracts the story is about, or null. */
	public int[] getConids()
	{
		return( conids );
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
