package feature.rss;

import feature.rss.reuters.CompletionLatch;

/**
 * Where a news page puts the requests it waits for.
 */
public interface RequestQueue
{
	void add( CompletionLatch request );
}
