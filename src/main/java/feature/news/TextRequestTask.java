/*
 * Holds one text request and its listener until RequestTask picks a handler; perform then forwards
 * both to that handler.
 */
package feature.news;

import feature.mt.client.rss.TextListener;
import feature.mt.shared.reuters.TextRequest;

class TextRequestTask extends RequestTask
{
	final TextRequest request;
	final TextListener callback;
	final RequestDispatcher owner;

	TextRequestTask(RequestDispatcher owner, NewsRequestHandler delegate, TextRequest request, TextListener listener)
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
			supplier.requestText(this.request, this.callback);
		}
		catch (Exception e)
		{
			this.callback.onError(e.getMessage());
		}
	}

}
