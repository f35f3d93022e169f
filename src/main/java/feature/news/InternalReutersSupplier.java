/*
 * Each of the six request methods opens a new socket with openSocket and passes it to
 * SocketRequester.send, together with the request, its listener and a true flag, so no connection
 * is shared between calls. A connect failure is only logged, and send then receives null; what
 * follows from that depends on SocketRequester.
 */
package feature.news;

import java.net.Socket;

import feature.mt.client.SocketRequester;
import feature.mt.client.rss.ArticleListener;
import feature.mt.client.rss.DetailsListener;
import feature.mt.client.rss.HistoryListener;
import feature.mt.client.rss.MoreListener;
import feature.mt.client.rss.TextListener;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.NewsException;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.DetailsRequest;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.TextRequest;

import jutils.Logger;

/**
 * Sends each request over a new socket to the configured host and port.
 *
 */
public class InternalReutersSupplier extends NewsSupplierBase
{

	private final String host;
	private final int port;

	/**
	 * With no arguments, the two-argument constructor is called with localhost and port 7778.
	 */
	public InternalReutersSupplier()
	{
		this("localhost", 7778);
	}
	public InternalReutersSupplier(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	/**
	 * Returns a connected socket, or logs the exception's text as a warning and returns null when
	 * the host cannot be resolved or reached; no exception leaves this method.
	 */
	private Socket openSocket()
	{
		try
		{
			return new Socket(host, port);
		}
		catch (Exception e)
		{
			Logger.warn(e.toString());
			return null;
		}
	}
	
	@Override
	public String toString()
	{
		return "InternalReutersSupplier host [" + host + "], port [" + port + "]";
	}

	@Override
	public void requestDetails(DetailsRequest request, DetailsListener listener) throws NewsException
	{
		SocketRequester.send(openSocket(), request, listener, true);
	}

	@Override
	public void requestHistory(NewsListRequest request, HistoryListener listener) throws NewsException
	{
		SocketRequester.send(openSocket(), request, listener, true);
	}

	@Override
	public void requestMore(NewsListRequest request, MoreListener listener) throws NewsException
	{
		SocketRequester.send(openSocket(), request, listener, true);
	}

	@Override
	public void requestTop(NewsListRequest request, TopListener listener) throws NewsException
	{
		SocketRequester.send(openSocket(), request, listener, true);
	}

	/**
	 * Unlike the other five request methods, this one declares no NewsException.
	 */
	@Override
	public void requestText(TextRequest request, TextListener listener)
	{
		SocketRequester.send(openSocket(), request, listener, true);
	}

	@Override
	public void requestArticle(ArticleRequest request, ArticleListener listener) throws NewsException
	{
		SocketRequester.send(openSocket(), request, listener, true);
	}
}
