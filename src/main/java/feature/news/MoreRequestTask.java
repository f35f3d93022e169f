/*
 * Holds one request for more news and its listener until RequestTask picks a handler; perform then
 * forwards both to that handler.
 */
package feature.news;

import feature.mt.client.rss.MoreListener;
import feature.mt.shared.reuters.NewsListRequest;

class MoreRequestTask extends RequestTask
{
	final NewsListRequest request;
	final MoreListener callback;
	final RequestDispatcher owner;

	MoreRequestTask(RequestDispatcher owner, NewsRequestHandler delegate, NewsListRequest request, MoreListener listener)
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
			supplier.requestMore(this.request, this.callback);
		}
		catch (Exception e)
		{
			this.callback.onError(e.getMessage());
		}
	}

}
