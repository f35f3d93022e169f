package com.ib.chart.timesales;

/**
 * A time a time and sales view is positioned at, with the span loaded around it.
 */
public interface TimePoint {
	void clear();

	long getEndTime();

	long getFirstTime();

	long getTime();

	boolean isReady();
}
