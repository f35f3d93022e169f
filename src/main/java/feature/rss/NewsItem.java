package feature.rss;

/**
 * One entry of a contract's news list.
 */
public class NewsItem
{
	private final Headline headline;

	public NewsItem( final Headline headline )
	{
		this.headline = headline;
	}

	public Headline getHeadline()
	{
		return headline;
	}
}
