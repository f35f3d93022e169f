package com.ib.chart.timesales;

/**
 * Where a tape stands: live, or at a time.
 */
public interface TapePosition extends TimePoint {
	/** The live tape: it follows the newest trades. */
	TapePosition LIVE = new LivePosition();
}
