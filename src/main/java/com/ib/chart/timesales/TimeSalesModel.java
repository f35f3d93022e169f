package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jtable.basic.ColumnTable;
import jtable.basic.RowTable;

import jutils.Logger;

import solleza.xml.Close;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.Tick;
import solleza.xml.TickEvent;

/**
 * The rows of a time and sales table in display order, filled from query results and live trades,
 * with the highlight of each row against the row before it in time.
 */
public class TimeSalesModel implements TickSink {
	public static final int HIGHLIGHT_PRICE = 0;
	public static final int HIGHLIGHT_LAST_PRICE = 1;

	private final List rows = new ArrayList();
	private final List events = new ArrayList();
	private final HighlightRule priceRule = new PriceHighlightRule(this);
	private final HighlightRule lastPriceRule = new LastPriceHighlightRule(this);
	private final ColumnTable table = new ColumnTable();
	private HighlightRule rule = priceRule;
	private TimeSalesComparator comparator = TimeSalesComparator.DESCENDING;
	private long limit = Long.MAX_VALUE;
	private long startTime = Long.MAX_VALUE;
	private long endTime = Long.MAX_VALUE;
	private int mode;
	private boolean ready;
	private int sequence;

	public synchronized void addRow(Tick2 tick) {
		int i = Collections.binarySearch(rows, tick, TimeSalesComparator.ASCENDING);
		int at = i < 0 ? -i - 1 : i;
		tick.linkPrevious(at > 0 ? (Tick2) rows.get(at - 1) : null);
		rows.add(at, tick);
		tick.setHighlightLevel(rule.getHighlight(tick, at > 0 ? (Tick2) rows.get(at - 1) : null));
		if (at + 1 < rows.size()) {
			Tick2 next = (Tick2) rows.get(at + 1);
			next.linkPrevious(tick);
			next.setHighlightLevel(rule.getHighlight(next, tick));
		}
		// the oldest rows go once the table holds more than its limit
		while (rows.size() > limit) {
			rows.remove(0);
			if (!rows.isEmpty()) {
				((Tick2) rows.get(0)).linkPrevious(null);
				((Tick2) rows.get(0)).setHighlightLevel(rule.getHighlight((Tick2) rows.get(0), null));
			}
		}
	}

	public synchronized int getRowCount() {
		return rows.size();
	}

	/**
	 * The row at a display position, the newest first when descending.
	 */
	public synchronized Tick2 getRow(int index) {
		return (Tick2) rows.get(comparator.isAscending() ? index : rows.size() - 1 - index);
	}

	public synchronized int getHighlight(int index) {
		int at = comparator.isAscending() ? index : rows.size() - 1 - index;
		return rule.getHighlight((Tick2) rows.get(at), at > 0 ? (Tick2) rows.get(at - 1) : null);
	}

	/** The rule the rows are highlighted by; each row takes its level under it again. */
	public synchronized void setHighlightMode(int mode) {
		rule = mode == HIGHLIGHT_LAST_PRICE ? lastPriceRule : priceRule;
		for (int i = 0; i < rows.size(); i++) {
			((Tick2) rows.get(i)).setHighlightLevel(rule.getHighlight((Tick2) rows.get(i), i > 0 ? (Tick2) rows.get(i - 1) : null));
		}
	}

	public TimeSalesComparator getComparator() {
		return comparator;
	}

	public void setAscending(boolean ascending) {
		if (comparator.isAscending() != ascending) {
			comparator = comparator.opposite();
		}
	}

	public synchronized List getEvents() {
		return new ArrayList(events);
	}

	// TickSink

	/** A row of a query's tick: no sequence, so the rows of the query's kinds go in time order, before the live trades. */
	private Tick2 newRow(Tick tick, int type) {
		Tick2 row = new Tick2(tick.getTime(), Integer.MAX_VALUE);
		row.setTickType(type);
		return row;
	}

	public void addLast(Tick tick, long endTime) {
		Tick2 row = newRow(tick, Tick2.TYPE_LAST);
		row.setPrice(tick.getPrice());
		row.setSize(tick.getSize());
		addRow(row);
		// the quote at the trade: the bid and ask before it
		synchronized (this) {
			if (!row.isQuoteSet() && Logger.isValid(row.getBid()) && Logger.isValid(row.getAsk())) {
				row.setQuoteValue(row.getBid());
				row.setQuoteValue(row.getAsk());
			}
		}
	}

	public void addLastList(List ticks, long endTime) {
		for (Iterator it = ticks.iterator(); it.hasNext();) {
			addLast((Tick) it.next(), endTime);
		}
	}

	public void addMidPoint(Tick tick, long endTime) {
		Tick2 row = newRow(tick, Tick2.TYPE_MIDPOINT);
		row.setMidPrice(tick.getPrice());
		addRow(row);
	}

	public void addMidPointList(List ticks, long endTime) {
		for (Iterator it = ticks.iterator(); it.hasNext();) {
			addMidPoint((Tick) it.next(), endTime);
		}
	}

	public void addBid(Tick tick, long endTime) {
		Tick2 row = newRow(tick, Tick2.TYPE_BID);
		row.setBidPrice(tick instanceof TickEvent ? ((TickEvent) tick).getBid() : tick.getPrice());
		row.setBidSize(tick.getSize());
		addRow(row);
	}

	public void addBidList(List ticks, long endTime) {
		for (Iterator it = ticks.iterator(); it.hasNext();) {
			addBid((Tick) it.next(), endTime);
		}
	}

	public void addAsk(Tick tick, long endTime) {
		Tick2 row = newRow(tick, Tick2.TYPE_ASK);
		row.setAskPrice(tick instanceof TickEvent ? ((TickEvent) tick).getAsk() : tick.getPrice());
		row.setAskSize(tick instanceof TickEvent ? ((TickEvent) tick).getAskSize() : tick.getSize());
		addRow(row);
	}

	public void addAskList(List ticks, long endTime) {
		for (Iterator it = ticks.iterator(); it.hasNext();) {
			addAsk((Tick) it.next(), endTime);
		}
	}

	public synchronized void setRange(long start, long end) {
		this.startTime = start;
		this.endTime = end;
	}

	/**
	 * A trade price reported late for a time goes into the rows of that time that have none.
	 */
	public synchronized void updatePrice(long time, double price) {
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Tick2 row = (Tick2) it.next();
			if (row.getTime() == time && !row.hasPrice()) {
				row.setPrice(price);
			}
		}
	}

	public synchronized void clear() {
		rows.clear();
		events.clear();
		ready = false;
	}

	public void addTrade(TradeRecord trade, long endTime) {
		long seq;
		synchronized (this) {
			seq = sequence++;
		}
		Tick2 row = new Tick2(trade.getTimestamp(), seq);
		new TradeFieldHandler().setValue(null, row, trade);
		// the row keeps its place in this model's order, not the feed's own count
		row.setSequence(seq);
		row.setTickType(Tick2.TYPE_TRADE);
		addRow(row);
	}

	/**
	 * Puts a value into the newest row of the time that still takes it, or into a new row.
	 */
	public void updateRow(long key, Object value, FieldHandler handler, long time) {
		synchronized (this) {
			for (int i = rows.size() - 1; i >= 0; i--) {
				Tick2 row = (Tick2) rows.get(i);
				if (row.getTime() == key && handler.isEnabled(row)) {
					handler.setValue(null, row, value);
					return;
				}
			}
		}
		Tick2 row = new Tick2(key, sequence++);
		handler.setValue(null, row, value);
		addRow(row);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public synchronized void setLimit(long limit) {
		this.limit = limit > 0 ? limit : Long.MAX_VALUE;
	}

	public synchronized long getStartTime() {
		return Logger.isValidLong(startTime) || rows.isEmpty() ? startTime : ((Tick2) rows.get(0)).getTime();
	}

	public RowTable getTable() {
		return table;
	}

	public synchronized void addGap(Gap gap) {
		events.add(gap);
	}

	public synchronized void addOpen(Open open) {
		events.add(open);
	}

	public synchronized void addClose(Close close) {
		events.add(close);
	}

	/**
	 * The session events are kept from addGap, addOpen and addClose; this only logs which query
	 * they came with.
	 */
	public void addEvents(List events, String conId, String token) {
		Logger.log("time and sales events " + events.size() + " for " + conId + " " + token);
	}

	public synchronized void updateRange(long start, long end) {
		if (!Logger.isValidLong(startTime) || start < startTime) {
			startTime = start;
		}
		if (!Logger.isValidLong(endTime) || end > endTime) {
			endTime = end;
		}
	}

	public synchronized void finishUpdates() {
		ready = true;
	}

	public synchronized boolean isReady() {
		return ready;
	}
}
