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
}
