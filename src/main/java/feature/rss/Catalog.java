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

	private final java.util.Map<FeedKey, java.util.Set> feeds = new java.util.HashMap<FeedKey, java.util.Set>();
	private final java.util.Set<FeedKey> subscribing = new java.util.HashSet<FeedKey>();

	private final ContractIndex index = new ContractIndex();

	/** The instruments of the filter items. */
	public ContractIndex getIndex()
	{
		return index;
	}

	public FeedKey createFeedKey()
	{
		return new FeedKey();
	}

	/**
	 * Registers a key; a subscribing key takes items, a replacing one drops the items it had.
	 */
	public synchronized void register( final FeedKey key, final boolean subscribe, final boolean replace )
	{
		if ( replace || !feeds.containsKey( key ) )
		{
			feeds.put( key, new java.util.LinkedHashSet() );
		}
		if ( subscribe )
		{
			subscribing.add( key );
		}
		else
		{
			subscribing.remove( key );
		}
	}

	/**
	 * Adds the item to the key's feed; a closed catalog or a key not registered to subscribe takes
	 * nothing.
	 */
	public synchronized boolean subscribe( final FeedKey key, final Object item )
	{
		if ( closed || !subscribing.contains( key ) )
		{
			return false;
		}
		return feeds.get( key ).add( item );
	}

	public synchronized void unsubscribe( final FeedKey key, final Object item )
	{
		final java.util.Set items = feeds.get( key );
		if ( items != null )
		{
			items.remove( item );
		}
	}

	public synchronized java.util.Set getItems( final FeedKey key )
	{
		final java.util.Set items = feeds.get( key );
		return items == null ? java.util.Collections.emptySet() : new java.util.LinkedHashSet( items );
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
