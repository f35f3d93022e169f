package com.ib.chart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import solleza.QueryHandle;
import solleza.xml.Bar;
import solleza.xml.CancelQuery;
import solleza.xml.Event;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.QueryList;
import solleza.xml.ResultSet;

/**
 * A source of a chart's bars: it keeps the queries it has open (by id), the bars their results
 * brought (by time; a later bar of the same time replaces the earlier) and tells its chart and its
 * change listeners of each result.
 */
public abstract class ChartSourceBase
{
	private final Object id;
	private final String description;
	private final int studyCount;
	private final ChartSourceContext context;
	private final QueryList activeQueries = new QueryList();
	private final Map registered = new HashMap();
	private final TreeMap bars = new TreeMap();
	private final List changeListeners = new ArrayList();
	private boolean started;
	private boolean delayed;

	protected ChartSourceBase( Object id, String description, int studyCount, ChartSourceContext context)
	{
		this.id = id;
		this.description = description;
		this.studyCount = studyCount;
		this.context = context;
	}

	public Object getId()
	{
		return id;
	}

	public String getDescription()
	{
		return description;
	}

	public int getStudyCount()
	{
		return studyCount;
	}

	public ChartSourceContext getListener()
	{
		return context;
	}

	/** A key for a query of this source: its answers come back to this source. */
	public QueryKey createKey( String text)
	{
		return new QueryKey( description, text, studyCount);
	}

	public abstract void submit( List queries);

	/** Sends the queries. */
	public void send( List queries)
	{
		submit( queries);
	}

	protected abstract void start();

	protected void onStarted()
	{
		started = true;
		notifyListeners();
	}

	public boolean isStarted()
	{
		return started;
	}

	/** Drops the open queries; the bars stay. */
	public QueryHandle cancel()
	{
		return new QueryHandle( id, registered.size());
	}

	public QueryList getActiveQueries()
	{
		return activeQueries;
	}

	protected synchronized void registerQueries( List queries)
	{
		for ( Iterator it = queries.iterator(); it.hasNext(); )
		{
			Query q = (Query) it.next();
			registered.put( q.getIdValue(), q);
		}
	}

	/** Forgets the queries (or cancel requests) of these ids. */
	protected synchronized void unregisterQueries( List queries)
	{
		for ( Iterator it = queries.iterator(); it.hasNext(); )
		{
			Object q = it.next();
			registered.remove( q instanceof Query ? ( (Query) q).getIdValue() : ( (CancelQuery) q).getIdValue());
		}
	}

	public synchronized Query getQuery( QueryKey key)
	{
		return key == null ? null : (Query) registered.get( key.toString());
	}

	/** The query of that key is answered in full or failed: it is no longer open. */
	public synchronized void removeQuery( QueryKey key)
	{
		Query q = (Query) registered.remove( String.valueOf( key));
		if ( q != null )
			activeQueries.remove( q);
	}

	/** The request of that query id failed. */
	public void onError( String queryId)
	{
		removeQuery( QueryKey.parse( queryId));
	}

	public abstract void onQueryError( QueryKey key, QueryError error);

	/** Keeps the bars of a result, by time. */
	public void onResult( QueryKey key, ResultSet resultSet)
	{
		Query q = getQuery( key);
		if ( q != null && q.isDelay() )
			delayed = true;
		synchronized ( bars )
		{
			for ( Iterator it = resultSet.getEvents().iterator(); it.hasNext(); )
			{
				Event e = (Event) it.next();
				if ( e instanceof Bar )
					bars.put( Long.valueOf( e.getTimeMillis()), e);
			}
		}
	}

	/** The bars so far, oldest first. */
	public List getBars()
	{
		synchronized ( bars )
		{
			return new ArrayList( bars.values());
		}
	}

	/** True once a query of this source was answered with delayed data. */
	public boolean isDelayed()
	{
		return delayed;
	}

	public synchronized void addChangeListener( Runnable listener)
	{
		changeListeners.add( listener);
	}

	public synchronized void removeChangeListener( Runnable listener)
	{
		changeListeners.remove( listener);
	}

	public void notifyListeners()
	{
		List copy;
		synchronized ( this )
		{
			copy = new ArrayList( changeListeners);
		}
		for ( Iterator it = copy.iterator(); it.hasNext(); )
			( (Runnable) it.next()).run();
	}

	public String toString()
	{
		return "source[" + description + "]";
	}
}
