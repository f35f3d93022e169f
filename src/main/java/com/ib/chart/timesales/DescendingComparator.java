/*
 * Reverses the shared field cascade by passing the rows as (b, a), so later sequences come first;
 * opposite() returns ASCENDING.
 */
package com.ib.chart.timesales;

class DescendingComparator extends TimeSalesComparator {
	public boolean isAscending() {
		return false;
	}

	public int compareDescending(Tick2 a, Tick2 b) {
		return compareTo(b, a);
	}

	public TimeSalesComparator opposite() {
		return ASCENDING;
	}

	public int compare(Object o1, Object o2) {
		return this.compareDescending((Tick2) o1, (Tick2) o2);
	}
}
