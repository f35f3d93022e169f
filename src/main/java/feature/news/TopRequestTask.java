/*
 * Holds one top-news request and its listener until RequestTask picks a handler; perform then
 * forwards both to that handler.
 */
package feature.news;

import feature.mt.client.rss.TopListener;
import feature.mt.shared.reuters.NewsListRequest;

class TopRequestTask extends RequestTask
{
	final NewsListRequest request;
	final TopListener callback;
	final RequestDispatcher owner;

	TopRequestTask(RequestDispatcher owner, NewsRequestHandler delegate, NewsListRequest request, TopListener listener)
	{
		super(delegate);
		this.owner = owner;
		this.request = request;
		this.callback = listener;
	}

	@Override
	protected void perform(NewsRequestHandler supplier)
	{
		try
		{
			supplier.requestTop(this.request, this.callback);
		}
		catch (Exception e)
		{
			this.callback.onError(e.getMessage());
		}
	}

}
