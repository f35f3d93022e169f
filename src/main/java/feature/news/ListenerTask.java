/*
 * Task that passes a LoadListener to the load method of whichever handler RequestTask chooses for
 * it.
 */
package feature.news;

class ListenerTask extends RequestTask
{
	final RequestDispatcher owner;
	final LoadListener listener;

	ListenerTask(RequestDispatcher owner, NewsRequestHandler delegate, LoadListener listener)
	{
		super(delegate);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	protected void perform(NewsRequestHandler supplier)
	{
		supplier.load(listener);
	}

}
