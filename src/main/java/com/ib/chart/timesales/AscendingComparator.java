/*
 * Orders Tick2 rows by the shared field cascade in TimeSalesComparator.compareTo, unchanged;
 * opposite() switches to the DESCENDING instance.
 */
package com.ib.chart.timesales;

class AscendingComparator extends TimeSalesComparator {
	public boolean isAscending() {
		return true;
	}

	public int compareAscending(Tick2 a, Tick2 b) {
		return compareTo(a, b);
	}

	public TimeSalesComparator opposite() {
		return DESCENDING;
	}

	public int compare(Object o1, Object o2) {
		return this.compareAscending((Tick2) o1, (Tick2) o2);
	}
}
