/*
 * Query chart source that retries a failed non-delayed query as delayed data through the owning
 * requester, and reports errors to its own error handler instead of the source's listener.
 */
package com.ib.chart;

import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;

import jclient.record.RecordProcessor;

import jutils.Logger;

class DelayedVolumeSource extends QueryChartSource
{
    DelayedVolumeSource( ChartDataRequester owner, Object id, String desc, 
    		int nChartStudies, ChartSourceContext context, RecordProcessor source, ErrorHandler errMgr)
    {
        super( id, desc, nChartStudies, context, source);
        this.owner = owner;
        this.errorHandler = errMgr;
    }
    
	@Override
	public void onQueryError( QueryKey requestId, QueryError err)
	{
		Query queryData = getQuery( requestId );

		if ( ChartWindow.controlState == 0 && queryData == null)
		{
			errorHandler.onError( this, err, err.getError() );
			return;
		}

		// A query that is not yet delayed is registered with the session's delayed-data manager
		// and resubmitted by ChartDataRequester, and with controlState 0 no error is reported. A
		// query that is already delayed goes to the error handler.
		if ( ! queryData.isDelay() )
		{
			Logger.log( "Requesting delayed volume data for " + queryData);

			ChartDataRequester
			.getSession()
			.getDelayedDataManager()
			.requestDelayed( queryData, err);

			ChartDataRequester.requestQuery( owner, null, queryData);

			if ( ChartWindow.controlState == 0 )
				return;
		}

		errorHandler.onError( this, err, err.getError() );
	}

	/// /// /// PRIVATE ///

	private final ChartDataRequester owner;
    private final ErrorHandler errorHandler;
}
