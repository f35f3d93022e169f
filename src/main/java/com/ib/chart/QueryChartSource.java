/*
 * Chart source that sends its queries through its own HMDS client, whose callbacks come back
 * through a DelayedDataClient bound to this source. start registers the client with the session,
 * submit records, registers and sends queries, and cancel withdraws every active query. An error
 * on a non-delayed query triggers a retry as delayed data.
 */
package com.ib.chart;

import solleza.HmdsClient;
import solleza.QueryHandle;
import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;

import java.util.List;

import jclient.Session;
import jclient.record.RecordProcessor;

import jfix.ConidExchangePair;

import jutils.Logger;

public class QueryChartSource extends ChartSourceBase 
{
	public ConidExchangePair getExchangePair()
	{
		return exchangePair;
	}

	public Object getLock()
	{
		return lock;
	}

	public QueryChartSource( Object id, String desc, int nChartStudies, ChartSourceContext context, RecordProcessor source)
	{
		// Every source built with this constructor shares the one static defaultLock object that
		// getLock returns.
		this( id, desc, nChartStudies, context, source, ConidExchangePair.a, defaultLock);
	}
		
	public QueryChartSource( Object id, String desc, int nChartStudies, ChartSourceContext context, RecordProcessor source, ConidExchangePair exchangePair, Object lock)
	{
		super( id, desc, nChartStudies, context);
		
		dataClient = HmdsClient.create( new DelayedDataClient( this, source) );
		this.exchangePair = exchangePair;
		this.lock = lock;
	}
	
	@Override
	public void submit( List additionalQueries)
	{
		getActiveQueries()
		.addAll( additionalQueries);
		
		// Queries join the active list and are registered before they are sent, and flush follows
		// submit. Each list element must be a Query, or toArray throws ArrayStoreException.
		registerQueries( additionalQueries);
		
		dataClient
		.submit( (Query[]) additionalQueries.toArray( Query.EMPTY));
		
		dataClient
		.flush();
	}
	
	@Override
	public QueryHandle cancel()
	{
		List active = getActiveQueries()
			.toCancelQueries();
		
		// Active queries are turned into cancel requests, then unregistered and sent before the
		// active list is cleared. The base class then finishes the cancel.
		unregisterQueries( active);

		dataClient
		.cancel( (CancelQuery[]) active.toArray( CancelQuery.EMPTY));

		getActiveQueries()
		.clear();
		
		return super.cancel();
	}	
	
	@Override
	public void onQueryError( QueryKey qk, QueryError qe)
	{
		Query q = getQuery( qk);

		if ( ChartWindow.controlState == 0 && q == null)
		{
			getListener()
			.onError( this, qe, qe.getError() );
			return;
		}

		// Unlike DelayedVolumeSource, the retry is announced to the listener through onDelayedData
		// and resubmitted on this source's own client.
		if ( ! q.isDelay() )
		{
			Logger.log( "Requesting delayed data for " + q);

			getSession()
			.getDelayedDataManager()
			.requestDelayed( q, qe);
			
			getListener()
			.onDelayedData( this, qk, qe);

			dataClient
			.submit( new Query[] { q });

			dataClient
			.flush();

			if ( ChartWindow.controlState == 0 )
				return;
		}

		getListener()
		.onError( this, qe, qe.getError());
	}
	
	/// /// /// PROTECTED ///

	/** 
	 * <p>
	 * Note:<br>
	 * {@inheritDoc}
	 */
	@Override
	protected void start()
	{
		getSession()
		.getHmdsManager()
		.register( dataClient);
		
		onStarted();
	}	
	
	/// /// /// PRIVATE /// /// ///
	
	private static final Session getSession()
	{
		return Session
		.getInstance();
	}
	
	private static final Object defaultLock = new Object();
	
	private final HmdsClient dataClient;
	private final ConidExchangePair exchangePair;
	private final Object lock;
}
