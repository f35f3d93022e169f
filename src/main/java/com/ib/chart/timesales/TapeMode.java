package com.ib.chart.timesales;

/**
 * The display modes of a tape under the names its status label reads.
 */
public final class TapeMode {
	public static final TapeDisplayMode DEFAULT = TapeDisplayMode.DEFAULT;

	private TapeMode() {
	}
}
