package com.ib.chart.timesales;

import veldaren.plaf.buttons.NavigationDirection;

/**
 * The time span a time and sales query covers, in milliseconds.
 */
public class TimeSalesRange {

    private final long startMillis;
    private final long endMillis;

    public TimeSalesRange(long startMillis, long endMillis) {
        this.startMillis = Math.min(startMillis, endMillis);
        this.endMillis = Math.max(startMillis, endMillis);
    }

    /**
     * A span of spanSeconds that ends at time when going backward and starts there otherwise.
     */
    public static TimeSalesRange create(NavigationDirection direction, long time, int spanSeconds) {
        long span = spanSeconds * 1000L;
        return direction == NavigationDirection.BACKWARD
            ? new TimeSalesRange(time - span, time)
            : new TimeSalesRange(time, time + span);
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    @Override
    public String toString() {
        return "TimeSalesRange[" + startMillis + "," + endMillis + "]";
    }
}
