package feature.rss.newswire;

/**
 * One newswire entry: the story and the code of the provider it came from.
 */
public class NewswireItem
{
	private final String providerCode;
	private final NewswireStory story;

	public NewswireItem( String providerCode, NewswireStory story )
	{
		this.providerCode = providerCode;
		this.story = story;
	}

	public String getProviderCode()
	{
		return( providerCode );
	}

	public NewswireStory getStory()
	{
		return( story );
	}
}
