package com.ib.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solleza.HmdsManager;
import solleza.QueryProcessor;
import solleza.xml.Query;

import jclient.ClientApplication;
import jclient.Session;
import jclient.record.RecordProcessor;

import jutils.Logger;

/**
 * Sends the queries of one chart through its source and keeps those not yet answered in full: they
 * are sent again when the connection comes back (ConnectionListener). The paced poll runs every
 * POLL_MS while the requester runs. terminate() cancels the queries and lets go of the service.
 */
public class ChartDataRequester
{
	static final long POLL_MS = 300000L;

	private final QueryChartSource source;
	private final QueryProcessor responseHandler;
	private final ConnectionListener connectionListener;
	private final PacedQueue pollQueue;
	private final PacedQueue terminationQueue;
	private boolean connected = true;
	private volatile boolean terminated;

	public ChartDataRequester( String name, ChartSourceContext context, RecordProcessor record)
	{
		source = new QueryChartSource( name, name, 1, context, record);
		responseHandler = new DelayedDataClient( source, record);
		connectionListener = new ConnectionListener( this, null);
		pollQueue = new PacedQueue( "JTS-ChartPoll", new PacedQueryPollTask( this));
		terminationQueue = new PacedQueue( "JTS-ChartTerminate", new PacedQueryTerminateTask( this));
	}

	public QueryChartSource getSource()
	{
		return source;
	}

	/** Starts the source and listens to the connection. */
	public void start()
	{
		getHmdsManager().addServiceHandler( connectionListener);
		source.start();
		pollQueue.schedule( POLL_MS);
	}

	/** Sends a query of the chart. */
	public void request( Query query)
	{
		requestQuery( this, null, query);
	}

	/** Cancels the chart's queries; the rest is done on the termination queue. */
	public void terminate()
	{
		source.cancel();
		terminationQueue.schedule( 0);
	}

	public boolean isConnected()
	{
		return connected;
	}

	/** The queries sent and not yet answered in full. */
	List getPending()
	{
		return new ArrayList( source.getActiveQueries());
	}

	/** Sends the queries again, each through the source. */
	void resend( List queries)
	{
		if ( queries.isEmpty() )
			return;
		Logger.log( "Chart " + source.getDescription() + ": sending " + queries.size() + " query(ies) again");
		List again = new ArrayList();
		for ( Iterator it = queries.iterator(); it.hasNext(); )
		{
			Query q = (Query) it.next();
			source.getActiveQueries().remove( q);
			again.add( q);
		}
		source.submit( again);
	}

	private static HmdsManager getHmdsManager()
	{
		return ClientApplication.getInstance().getHmdsManager();
	}

	/// /// /// ACCESSORS /// /// ///

	static Session getSession()
	{
		return Session.getInstance();
	}

	/** Sends the query through the given source, else through the requester's own. */
	static void requestQuery( ChartDataRequester owner, QueryChartSource source, Query query)
	{
		List queries = new ArrayList();
		queries.add( query);
		( source != null ? source : owner.source).submit( queries);
	}

	static void setConnected( ChartDataRequester owner, boolean connected)
	{
		owner.connected = connected;
	}

	static ChartDataRequester getRequestQueue( ChartDataRequester owner)
	{
		return owner;
	}

	static List getPendingQueries( ChartDataRequester owner)
	{
		return owner.getPending();
	}

	static HmdsManager getQueryService()
	{
		return getHmdsManager();
	}

	static QueryProcessor getResponseHandler( ChartDataRequester owner)
	{
		return owner.responseHandler;
	}

	static boolean isTerminated( ChartDataRequester owner)
	{
		return owner.terminated;
	}

	static PacedQueue getPollQueue( ChartDataRequester owner)
	{
		return owner.pollQueue;
	}

	static PacedQueue getTerminationQueue( ChartDataRequester owner)
	{
		return owner.terminationQueue;
	}

	/**
	 * Lets go of the connection and the service; the requester is then terminated, and the next run
	 * of the termination task shuts its queue down.
	 */
	static void finishTermination( ChartDataRequester owner)
	{
		owner.terminated = true;
		getHmdsManager().removeServiceHandler( owner.connectionListener);
		getHmdsManager().unregister( owner.responseHandler);
		// the source's own client is registered under the same name
		if ( getHmdsManager().getRegistry().get( owner.source.getDescription()) != null )
			getHmdsManager().getRegistry().removeClient( owner.source.getDescription());
		owner.pollQueue.shutdown();
		owner.terminationQueue.schedule( 0);
	}
}
