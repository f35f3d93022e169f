package com.ib.chart.timesales;

import java.util.Comparator;

/**
 * Orders the Long timestamps of a UniqueTimestampSet, oldest first.
 */
class TimestampComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		long a = ((Long) o1).longValue();
		long b = ((Long) o2).longValue();
		return a < b ? -1 : (a == b ? 0 : 1);
	}
}
