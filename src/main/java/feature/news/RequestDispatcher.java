/*
 * Each request method wraps its request and listener in a task that has this object as owner and
 * this object's HTTPS supplier as delegate. It then submits the task to the news supplier held by
 * the client application's services. Nothing runs on the caller's thread. Details and article
 * requests use ChainsRetryTask and ArticleFileRetryTask, while the other request types use the
 * plain task classes.
 */
package feature.news;

import feature.mt.client.rss.ArticleListener;
import feature.mt.client.rss.DetailsListener;
import feature.mt.client.rss.HistoryListener;
import feature.mt.client.rss.MoreListener;
import feature.mt.client.rss.TextListener;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.DetailsRequest;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.TextRequest;

import jclient.ClientApplication;

/**
 * Wraps each client request in a request task and submits it to the news supplier.
 * The task chooses whether the request runs on that supplier or on the HTTPS supplier.
 *
 */
public class RequestDispatcher extends NewsSession implements NewsRequestHandler
{
	private static ClientApplication getClient()
	{
		return ClientApplication.getInstance();
	}

	/**
	 * Looked up on every call instead of being cached, so each submission goes to whatever news
	 * supplier the services hold at that moment.
	 */
	private static HmdsNewsSupplier getTransport()
	{
		return getClient().getServices().getNewsSupplier();
	}

	/**
	 * Created with the dispatcher. When SSL is enabled or required, its constructor opens a test
	 * TLS connection, so building a dispatcher can block on the network.
	 */
	private final ReutersHttpsSupplier supplier = new ReutersHttpsSupplier();

	@Override
	public void load(final LoadListener listener)
	{
		final ListenerTask req = new ListenerTask(this, supplier, listener);
		getTransport().submit(req);
	}

	@Override
	public void requestTop(final NewsListRequest request, final TopListener listener)
	{
		this.getTransport().submit(new TopRequestTask(this, this.supplier, request, listener));
	}

	@Override
	public void requestHistory(final NewsListRequest request, final HistoryListener listener)
	{
		this.getTransport().submit(new HistoryRequestTask(this, this.supplier, request, listener));
	}

	@Override
	public void requestMore(final NewsListRequest request, final MoreListener listener)
	{
		this.getTransport().submit(new MoreRequestTask(this, this.supplier, request, listener));
	}

	@Override
	public void requestText(final TextRequest request, final TextListener listener)
	{
		this.getTransport().submit(new TextRequestTask(this, this.supplier, request, listener));
	}

	@Override
	public void requestDetails(final DetailsRequest request, final DetailsListener listener)
	{
		this.getTransport().submit(new ChainsRetryTask(this, this.supplier, request, listener));
	}

	@Override
	public void requestArticle(final ArticleRequest request, final ArticleListener listener)
	{
		this.getTransport().submit(new ArticleFileRetryTask(this, this.supplier, request, listener));
	}
}
