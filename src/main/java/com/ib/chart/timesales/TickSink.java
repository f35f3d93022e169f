/*
 * Receiving side of tick queries: per data type it takes single ticks or lists, plus gaps, opens,
 * closes, trades and range updates, with each endTime argument coming from the caller's current
 * request end.
 */
package com.ib.chart.timesales;

import solleza.xml.Close;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.Tick;

import java.util.List;

public interface TickSink {
	void addLast(Tick tick, long endTime);

	void addLastList(List ticks, long endTime);

	void addMidPoint(Tick tick, long endTime);

	void addMidPointList(List ticks, long endTime);

	void addBid(Tick tick, long endTime);

	void addBidList(List ticks, long endTime);

	void addAsk(Tick tick, long endTime);

	void addAskList(List ticks, long endTime);

	void setRange(long start, long end);

	void updatePrice(long time, double price);

	void clear();

	void addTrade(TradeRecord trade, long endTime);

	void updateRow(long key, Object value, FieldHandler handler, long time);

	void setMode(int mode);

	void setLimit(long limit);

	long getStartTime();

	jtable.basic.RowTable getTable();

	void addGap(Gap gap);

	void addOpen(Open open);

	void addClose(Close close);

	/**
	 * TickQueryListener calls this with only the Open, Close and Gap events of a result, before
	 * dispatching them one by one.
	 */
	void addEvents(List events, String conId, String token);

	void updateRange(long start, long end);

	void finishUpdates();

	boolean isReady();
}
