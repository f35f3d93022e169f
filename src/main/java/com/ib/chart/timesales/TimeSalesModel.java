package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of a time and sales table in display order, with the highlight of each row against the
 * row before it in time.
 */
public class TimeSalesModel {
	public static final int HIGHLIGHT_PRICE = 0;
	public static final int HIGHLIGHT_LAST_PRICE = 1;

	private final List rows = new ArrayList();
	private final HighlightRule priceRule = new PriceHighlightRule(this);
	private final HighlightRule lastPriceRule = new LastPriceHighlightRule(this);
	private HighlightRule rule = priceRule;
	private TimeSalesComparator comparator = TimeSalesComparator.DESCENDING;

	public synchronized void addRow(Tick2 tick) {
		int i = Collections.binarySearch(rows, tick, TimeSalesComparator.ASCENDING);
		int at = i < 0 ? -i - 1 : i;
		tick.linkPrevious(at > 0 ? (Tick2) rows.get(at - 1) : null);
		rows.add(at, tick);
		if (at + 1 < rows.size()) {
			((Tick2) rows.get(at + 1)).linkPrevious(tick);
		}
	}

	public synchronized void clear() {
		rows.clear();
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

	public void setHighlightMode(int mode) {
		rule = mode == HIGHLIGHT_LAST_PRICE ? lastPriceRule : priceRule;
	}

	public TimeSalesComparator getComparator() {
		return comparator;
	}

	public void setAscending(boolean ascending) {
		if (comparator.isAscending() != ascending) {
			comparator = comparator.opposite();
		}
	}
}
