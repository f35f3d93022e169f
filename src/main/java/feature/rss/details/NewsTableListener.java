/*
 * Queue listener for news items that reacts only to a chosen item, passing it with the manager
 * given at construction to NewsreadWindowManager.dispatchLoad; its lifecycle hooks are empty and
 * shouldAccept rejects every item.
 */
package feature.rss.details;

import jutils.thread.QueueItemListener;

class NewsTableListener implements QueueItemListener<NewsItem>
{
	public void onStart()
	{
	}

	public void onStop()
	{
	}

	public void onReset()
	{
	}

	public boolean shouldAccept(NewsItem item)
	{
		return false;
	}

    final NewsreadWindowManager newsPanel;

    NewsTableListener( NewsreadWindowManager _newsPanel ) {
        newsPanel = _newsPanel;
    }

	public void onItemChosen(NewsItem item)
	{
		NewsreadWindowManager.dispatchLoad( newsPanel, item );
	}
}
