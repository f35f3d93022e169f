package com.ib.chart.timesales;

/**
 * The live position of a tape: at the present moment, nothing loaded around it.
 */
final class LivePosition implements TapePosition {
	public void clear() {
	}

	public long getEndTime() {
		return 0L;
	}

	public long getFirstTime() {
		return 0L;
	}

	public long getTime() {
		return 0L;
	}

	public boolean isReady() {
		return true;
	}

	public String toString() {
		return "LIVE";
	}
}
