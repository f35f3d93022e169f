/*
 * Passes query-processor callbacks on to a ChartSourceBase: result sets, failures and errors go to
 * the owning source and its listeners, while connection and session events are ignored. The
 * adapter names itself by the owner's description, uses the owner's study count as its id, reports
 * itself as non-streaming and always active, and offers no delayed-data support. Subclasses reach
 * the owner through getOwner.
 */
package com.ib.chart;

import solleza.IHmdsDataClient$DelayedState;
import solleza.QueryProcessor;
import solleza.misc.MessageReporter;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

import obtator.jconnection.DisconnectReason;

public class DataClientAdapter implements QueryProcessor
{
	@Override
	public String getName()
	{
		return owner.getDescription();
	}

	@Override
	public int getId()
	{
		return owner.getStudyCount();
	}

	@Override
	public boolean isStreaming()
	{
		return false;
	}

	@Override
	public boolean isActive()
	{
		return true;
	}

	@Override
	public void onResultSet( QueryKey qk, ResultSet rs)
	{
		// The owner always sees the result first. When controlState is non-zero nothing else
		// happens; otherwise a complete result set removes its query before the listener and the
		// other listeners are told.
		owner.onResult( qk, rs);

		if ( ChartWindow.controlState != 0 )
			return;

		if ( rs.isComplete() )
			owner.removeQuery( qk);

		owner.getListener().onResult( qk, rs);
		owner.notifyListeners();
	}

	@Override
	public void onTickerId( QueryKey qk, ResultSetTickerId rstid)
	{}

	public void onQueryFailed(QueryKey qk, QueryError qe)
	{
		// The failed query is dropped from the owner before listeners are notified, so the
		// notification comes after the query set has shrunk.
		owner.removeQuery(qk);
		owner.notifyListeners();
	}

	@Override
	public void onRequestFailed( String queryId, QueryError qe, String errText)
	{
		owner.onError( queryId);
		owner.notifyListeners();
	}

	@Override
	public void onQueryError( QueryKey qk, QueryError qe)
	{
		owner.onQueryError(qk, qe);
	}

	@Override
	public void onConnected()
	{}

	@Override
	public void onExitSession()
	{}

	@Override
	public void onDisconnected()
	{}


	@Override
	public void onReconnected()
	{}


	@Override
	public void onIdle()
	{}


	@Override
	public MessageReporter getReporter()
	{
		return null;
	}


	@Override
	public void onLogon()
	{}


	@Override
	public void onDisconnect( DisconnectReason reason)
	{}


	@Override
	public void onLogoff()
	{}

	@Override
	public IHmdsDataClient$DelayedState getDelayedState()
	{
		return IHmdsDataClient$DelayedState.NOT_SUPPORTED;
	}

	@Override
	public boolean isDelayedOnly()
	{
		return false;
	}

	/// /// /// PROTECTED
	
	protected ChartSourceBase getOwner()
	{
		return owner;
	}

	/// /// /// PRIVATE

	private final ChartSourceBase owner;
	
	/// /// /// CONSTRUCTORS

	public DataClientAdapter(ChartSourceBase owner)
	{
		this.owner = owner;
	}
}
