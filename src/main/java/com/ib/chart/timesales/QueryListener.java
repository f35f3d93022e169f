package com.ib.chart.timesales;

import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

/**
 * Receives the results of a historical time and sales query.
 */
public interface QueryListener {
	void handleResult(QueryRequest base, ResultSet rs);

	void updateRange(long startTime, long endTime);

	void onAllQueryReturned();

	void finish();

	void setLimit(long limit);

	void addTrade(TradeRecord trade);
}
