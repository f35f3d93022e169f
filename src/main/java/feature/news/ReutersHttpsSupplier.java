/*
 * Sends news requests over HTTPS. Each public request method builds a task with this supplier in
 * both of its first two roles and passes it to dispatchRequest, which checks the shared
 * dispatcher's default status, the request's validity and whether an authenticator exists. When
 * SSL is enabled or required, the constructor installs a process-wide HTTPS socket factory and
 * tries a test handshake. Detail commands run on a one-thread executor and queued commands on a
 * five-thread executor.
 */
package feature.news;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import feature.mt.client.rss.ArticleListener;
import feature.mt.client.rss.DetailsListener;
import feature.mt.client.rss.HistoryListener;
import feature.mt.client.rss.MoreListener;
import feature.mt.client.rss.NewsListener;
import feature.mt.client.rss.TextListener;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.NewsException;
import feature.mt.shared.NewsRequest;
import feature.mt.shared.ResultListener;
import feature.mt.shared.history.HistoryRequest;
import feature.mt.shared.reuters.ArticleFileRequest;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.DetailsRequest;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.TextRequest;
import feature.rss.reuters.ReutersConfig;

import jclient.ClientApplication;

import jutils.HideColumnsTransition;
import jutils.Logger;

/**
 * Supplies news by sending requests over HTTPS.
 *
 */
public class ReutersHttpsSupplier extends NewsSupplierBase
{
	public static ResultListener currentSession = null;
	public static ResultListener fallbackSession = null;
	
	/**
	 * Static, so every instance shares it; a non-null default status fails every request before
	 * anything else is checked.
	 */
	private final static NewsDispatcher requestHandler = new NewsRequestDispatcher();

	
	/**
	 * With a single thread, details commands run one at a time in the order they arrive, while the
	 * five-thread queue pool can run up to five queued commands at once.
	 */
	private final Executor detailsExecutor = Executors.newFixedThreadPool(1, new HideColumnsTransition("News Executor"));
	private final Executor queueExecutor = Executors.newFixedThreadPool(5, new HideColumnsTransition("News Queue"));

	public ReutersHttpsSupplier()
	{
		boolean ssl_enabled = ReutersConfig.isSslEnabled();
		
		// Either flag is enough, so a configuration that requires SSL without enabling it still
		// installs the factory.
		if (ssl_enabled || ReutersConfig.isSslRequired())
		{
			try
			{
				TrustManager[] trustManagers = new TrustManager[]
				{
					new CertTrustManager()
				};
				SSLContext context = SSLContext.getInstance("TLS");

				// init context with that trustmanager:
				context.init(null, trustManagers, null);

				SSLSocketFactory factory = context.getSocketFactory();

				// make this the default socket factory so subsequent connections use 
				// this and the trust manager:
				HttpsURLConnection.setDefaultSSLSocketFactory(factory);

				// This connection only tests reachability and the handshake, with a 10000 ms read
				// timeout, and is closed straight away. A failure here is only logged, and the
				// default factory installed above stays in place.
				SSLSocket testSocket = (SSLSocket) factory.createSocket(ReutersConfig.getHost(), ReutersConfig.getPort());
				testSocket.setSoTimeout(10000);
				testSocket.startHandshake();
				testSocket.close();
			}
			catch (Exception e2)
			{
				Logger.warn("Cannot connect to: " + ReutersConfig.getHost() + " at port " + ReutersConfig.getPort() + " " + e2);
			}
		}
	}

	/**
	 * Returns null until the client application is initialized, and dispatchRequest treats that as
	 * authentication not being available.
	 */
	private NewsAuthManager findAuthenticator()
	{
		return (ClientApplication.isInitialized() ? ClientApplication.getInstance().getNewsAuthManager() : null);
	}

	@Override
	public void executeDetails(Runnable command)
	{
		detailsExecutor.execute(command);
	}

	@Override
	public void executeQueued(Runnable command)
	{
		queueExecutor.execute(command);
	}

	/**
	 * The checks run in a fixed order: a default status, then an invalid request, then a missing
	 * authenticator. The first failing check calls request.fail and ends the method, and nothing
	 * is thrown. Only a request that passes all three is dispatched.
	 */
	private void dispatchRequest(NewsDispatcher comp, NewsRequestBase request)
	{
		if (comp.getDefaultStatus() != null)
		{
			request.fail(comp.getDefaultStatus());
			return;
		}

		if (request.isValid())
		{
			if (findAuthenticator() != null)
			{
				comp.dispatch(findAuthenticator(), request);
			}
			else
			{
				request.fail("Authentication is not availible");
			}
		}
		else
		{
			request.fail("Request is Invalid");
		}
	}

	@Override
	public String toString()
	{
		return "HttpsReutersSupplier host [" + ReutersConfig.getHost() + "], port [" + ReutersConfig.getPort() + "]";
	}

	@Override
	public void requestDetails(final DetailsRequest news_item, final DetailsListener listener) throws NewsException
	{
		if (Logger.isDebug())
		{
			NewsMTLog.USING_HTTPS_NEWS.log("details");
		}

		final ChainsRequestTask req = new ChainsRequestTask(this, this, news_item, "details", listener);

		dispatchRequest(requestHandler, req);
	}

	@Override
	public void requestHistory(final NewsListRequest request, final HistoryListener listener) throws NewsException
	{
		requestNews("history", request, listener);
	}

	@Override
	public void requestMore(final NewsListRequest request, final MoreListener listener) throws NewsException
	{
		requestNews("more", request, listener);
	}

	@Override
	public void requestText(final TextRequest headline, final TextListener listener)
	{
		requestNews("text", headline, listener);
	}

	@Override
	public void requestTop(final NewsListRequest request, final TopListener listener) throws NewsException
	{
		requestNews("top", request, listener);
	}

	/**
	 * Shared path for history, more, text and top requests. The four differ only in the command
	 * string passed to StoryRequestTask; requestTop, for example, passes "top".
	 */
	private void requestNews(final String commandType, final NewsRequest request, final NewsListener listener)
	{
		if (Logger.isDebug())
		{
			NewsMTLog.USING_HTTPS_NEWS.log(commandType);
		}

		final StoryRequestTask req = new StoryRequestTask(this, this, request, commandType, listener);

		dispatchRequest(requestHandler, req);
	}

	@Override
	public void requestDeprecated(final HistoryRequest request, final LegacyHistoryListener listener)
	{
		// Only logs a warning; the listener gets no callback.
		Logger.warn("Depricated request");
	}

	@Override
	public void requestArticle(final ArticleRequest request, final ArticleListener articleListener) throws NewsException
	{
		if (Logger.isDebug())
		{
			NewsMTLog.USING_HTTPS_NEWS.log("article_file");
		}
		// A request with an attachment becomes a "pdf" ArticleFileRequest built from the story id,
		// attachment id, source and language. Any other request becomes a details request for the
		// story and is answered through a HeadlineRequestTask.
		if (request.hasAttachment())
		{
			final ArticleFileRequest chain = ArticleFileRequest.create(request.getStoryId(), request.getAttachmentId(), request.getSource(), request.getLanguage());
			final ArticleRequestTask req = new ArticleRequestTask(this, this, chain, "pdf", true, articleListener);

			dispatchRequest(requestHandler, req);
			// Returning here stops an attachment request from also sending the details request.
			return;
		}
		final DetailsRequest detailsReq = DetailsRequest.create(request.getStoryId(), request.getSource(), request.getLanguage());
		final HeadlineRequestTask req = new HeadlineRequestTask(this, this, detailsReq, "details", articleListener);

		dispatchRequest(requestHandler, req);
	}
}
