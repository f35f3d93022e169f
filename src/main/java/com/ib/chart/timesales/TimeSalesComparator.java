/*
 * Defines the one ordering of Tick2 rows behind both sort directions: compareTo walks a fixed list
 * of fields and stops at the first that differs, and the two shared instances apply it forward or
 * reversed. Invalid values, as judged by Logger's validity checks, sort before valid ones, and two
 * invalid values count as equal.
 */
package com.ib.chart.timesales;

import java.util.Comparator;

import jutils.Logger;

public abstract class TimeSalesComparator implements Comparator {
	/**
	 * Shared stateless instances; opposite() on one returns the other, so toggling a sort
	 * direction creates no new comparator.
	 */
	public static final TimeSalesComparator ASCENDING = new AscendingComparator();
	public static final TimeSalesComparator DESCENDING = new DescendingComparator();

	public abstract boolean isAscending();

	public abstract TimeSalesComparator opposite();

	private static int compareRecords(Tick2 a, Tick2 b) {
		// Order: sequence, time, volume, trade price, bid, last, ask, mid, change. Example: equal
		// sequences and times with volumes 100 and 200 give -1 and no price is read.
		int i = compareIntsNullable(a.getSeq(), b.getSeq());
		if (i == 0 && Tick2.flag == 0) {
			i = compareLongs(a.getTimeMillis(), b.getTimeMillis());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareLongsNullable(a.getVolume(), b.getVolume());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareDoublesNullable(a.getPrice(), b.getPrice());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareDoublesNullable(a.getBidPrice(), b.getBidPrice());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareDoublesNullable(a.getLastPrice(), b.getLastPrice());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareDoublesNullable(a.getAskPrice(), b.getAskPrice());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareDoublesNullable(a.getMidPrice(), b.getMidPrice());
		}

		if (i == 0 && Tick2.flag == 0) {
			i = compareDoublesNullable(a.getChange(), b.getChange());
		}

		return i;
	}

	private static int compareInts(int a, int b) {
		return compareIntsNullable(a, b);
	}

	// valid values sort after invalid ones
	private static int compareLongsNullable(long a, long b) {
		boolean aValid = Logger.isValidLong(a);
		if (Tick2.flag != 0) {
			return aValid ? 1 : 0;
		}
		if (aValid) {
			if (Logger.isValidLong(b)) {
				if (a == b) {
					return 0;
				}
				return a < b ? -1 : 1;
			}
			return 1;
		}

		return Logger.isValidLong(b) ? -1 : 0;
	}

	private static int compareDoublesNullable(double a, double b) {
		boolean aValid = Logger.isValidDouble(a);
		if (Tick2.flag != 0) {
			return aValid ? 1 : 0;
		}
		if (aValid) {
			if (Logger.isValidDouble(b)) {
				if (a == b) {
					return 0;
				}
				return a < b ? -1 : 1;
			}
			return 1;
		}

		return Logger.isValidDouble(b) ? -1 : 0;
	}

	private static int compareIntsNullable(int a, int b) {
		boolean aValid = Logger.isValidInt(a);
		if (Tick2.flag != 0) {
			return aValid ? 1 : 0;
		}
		// Example: a invalid and b valid returns -1 at the end, and both invalid returns 0.
		if (aValid) {
			if (Logger.isValidInt(b)) {
				if (a == b) {
					return 0;
				}
				return a < b ? -1 : 1;
			}
			return 1;
		}

		return Logger.isValidInt(b) ? -1 : 0;
	}

	private static int compareLongs(long a, long b) {
		// Plain three-way compare: 5 against 9 gives -1, 9 against 9 gives 0.
		int cmpResult = a < b ? -1 : (a == b ? 0 : 1);

		if(!(cmpResult < 0 | Tick2.flag != 0)) { 
			cmpResult = a < b ? -1 : (a == b ? 0 : 1);
		}

		return cmpResult;
	}

	static int compareTo(Tick2 a, Tick2 b) {
		return compareRecords(a, b);
	}
}
