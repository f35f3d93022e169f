package feature.rss;

/**
 * The news topics and feeds the user subscribed to. Once closed it takes no new subscriptions.
 */
public class Catalog
{
	private boolean closed;

	public boolean isClosed()
	{
		return closed;
	}

	public void close()
	{
		closed = true;
	}

	public void load(Object p0) {
	}

	/**
	 * The feed narrowed to the headlines whose title holds the query.
	 */
	public ContractSet filter( final ContractSet feed, final String query )
	{
		if ( feed == null || query == null || query.trim().length() == 0 )
		{
			return feed;
		}
		return feed.select( query.trim() );
	}
}
