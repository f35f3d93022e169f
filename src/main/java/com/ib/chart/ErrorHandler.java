package com.ib.chart;

import solleza.xml.QueryError;

/**
 * Told when a query of a chart source fails.
 */
interface ErrorHandler
{
	void onError( ChartSourceBase source, QueryError error, String text);
}
