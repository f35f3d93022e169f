package feature.rss;

/**
 * The key a news panel subscribes its items to the catalog under.
 */
public class FeedKey
{
	private static int next;

	private final int id;

	FeedKey()
	{
		synchronized ( FeedKey.class )
		{
			id = ++next;
		}
	}

	public int getId()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return "FeedKey[" + id + "]";
	}
}
