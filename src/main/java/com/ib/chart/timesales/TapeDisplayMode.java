package com.ib.chart.timesales;

/**
 * How a tape shows its contract; a tape starts, and goes back at every new contract, in the
 * default mode.
 */
public enum TapeDisplayMode {
	/** Always paused, with no end to the pause. */
	DEFAULT(0L);

	private final long pauseDuration;

	TapeDisplayMode(long pauseDuration) {
		this.pauseDuration = pauseDuration;
	}

	/** How long the mode pauses the tape, in milliseconds; zero or less for no end. */
	public long getPauseDuration() {
		return pauseDuration;
	}
}
