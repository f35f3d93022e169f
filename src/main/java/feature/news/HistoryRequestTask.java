/*
 * Holds one history request and its listener until RequestTask picks a handler; perform then
 * forwards both to that handler.
 */
package feature.news;

import feature.mt.client.rss.HistoryListener;
import feature.mt.shared.reuters.NewsListRequest;

class HistoryRequestTask extends RequestTask
{
	final NewsListRequest request;
	final HistoryListener callback;
	final RequestDispatcher owner;

	HistoryRequestTask(RequestDispatcher owner, NewsRequestHandler delegate, NewsListRequest request, HistoryListener listener)
	{
		super(delegate);
		this.owner = owner;
		this.request = request;
		this.callback = listener;
	}

	@Override
	protected void perform(NewsRequestHandler delegate)
	{
		try
		{
			delegate.requestHistory(this.request, this.callback);
		}
		catch (Exception e)
		{
			this.callback.onError(e.getMessage());
		}
	}

}
