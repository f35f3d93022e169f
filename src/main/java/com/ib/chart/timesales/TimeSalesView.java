/*
 * Contract for a time-and-sales view: filter and mode queries, loading and reset control, paging
 * requests by symbol, and configuration with error codes, market rules and a query key.
 */
package com.ib.chart.timesales;

import feature.mdbuttons.ButtonStateListener;

import solleza.xml.QueryKey;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import jmarketrules.MarketRules;

public interface TimeSalesView {
	FilterEntry getFilterEntry();

	boolean isIncomingDisabled();

	void reset();

	int getMode();

	String getSymbol();

	void dispose();

	Object getSource();

	ErrorCodes getErrorCodes();

	void finishLoadingIfIdle();

	void finishLoading();

	boolean isReady();

	void onDataClientConnected();

	void setIncomingDisabled(boolean disableIncoming);

	void requestPrevious(String symbol);

	void requestNext(String symbol);

	void setOffset(long off);

	void configure(ErrorCodes errorSet, MarketRules rules, QueryKey pks);

	void setMaxChunks(int nMaxChunks);

	void requestData(String id);

	ButtonStateListener getButtonStateListener();

	/**
	 * The span of ticks the view shows; a view that keeps none shows the present moment.
	 */
	default TimeSalesRange getTimeSalesPeriod() {
		// One clock read, so the range starts and ends at the same instant; two reads could
		// differ.
		long now = jutils.MarketCalendar.now();
		return new TimeSalesRange(now, now);
	}
}
