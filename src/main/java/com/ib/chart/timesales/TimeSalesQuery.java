package com.ib.chart.timesales;

import veldaren.plaf.buttons.NavigationDirection;

/**
 * A time and sales query's span: a range of time, or a count of entries forward or backward from
 * a time.
 */
public class TimeSalesQuery extends TimeSalesRange {
	/** No count: the query is a range of time. */
	public static final int NO_COUNT = 0;

	private final NavigationDirection direction;
	private final int tickCount;

	private TimeSalesQuery(long start, long end, NavigationDirection direction, int tickCount) {
		super(start, end);
		this.direction = direction;
		this.tickCount = tickCount;
	}

	/** The count entries that end at time (backward) or start at it (forward). */
	public static TimeSalesQuery forDirection(NavigationDirection direction, long time, int count) {
		return new TimeSalesQuery(time, time, direction, count);
	}

	/** All entries from start to end. */
	public static TimeSalesQuery forRange(long start, long end) {
		return new TimeSalesQuery(start, end, NavigationDirection.FORWARD, NO_COUNT);
	}

	public static boolean isCounted(int tickCount) {
		return tickCount > NO_COUNT;
	}

	public long getStartTime() {
		return getStartMillis();
	}

	public long getEndTime() {
		return getEndMillis();
	}

	public int getTickCount() {
		return tickCount;
	}

	public NavigationDirection getDirection() {
		return direction;
	}

	public boolean isForward() {
		return direction == NavigationDirection.FORWARD;
	}

	public String toString() {
		return "TimeSalesQuery[" + getStartMillis() + "," + getEndMillis() + "," + direction + "," + tickCount + "]";
	}
}
