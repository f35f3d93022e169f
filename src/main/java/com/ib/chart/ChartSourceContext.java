package com.ib.chart;

import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;

/**
 * The chart a source feeds: it hears of the source's results, failures and of a query turned to
 * delayed data.
 */
public interface ChartSourceContext extends ErrorHandler
{
	void onResult( QueryKey key, ResultSet resultSet);

	void onError( ChartSourceBase source, QueryError error, String text);

	void onDelayedData( ChartSourceBase source, QueryKey key, QueryError error);
}
