/*
 * Query adapter that, on a failure, first reports the error to the owning source's listener and
 * then lets the base adapter drop the query and notify listeners. Its delayed-data state comes
 * from the record processor.
 */
package com.ib.chart;

import solleza.IHmdsDataClient$DelayedState;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;

import jclient.record.RecordProcessor;

public class DelayedDataClient extends DataClientAdapter
{
	@Override
	public void onQueryFailed(QueryKey qk, QueryError qe)
	{
		getOwner().getListener().onError(getOwner(), qe, qe.getErrorMessage());
		super.onQueryFailed(qk, qe);
	}

	@Override
	public void onRequestFailed( String queryId, QueryError qe, String errText)
	{
		// Here the caller's error text is passed on, whereas onQueryFailed passes the message
		// taken from the QueryError.
		getOwner().getListener().onError(getOwner(), qe, errText);
		super.onRequestFailed(queryId, qe, errText);
	}

	@Override
	public IHmdsDataClient$DelayedState getDelayedState()
	{
		return source.getDelayedState();
	}

	/// /// /// PRIVATE ///
	
	private final RecordProcessor source;

	public DelayedDataClient(ChartSourceBase owner, RecordProcessor source)
	{
		super(owner);
		this.source = source;
	}
}
