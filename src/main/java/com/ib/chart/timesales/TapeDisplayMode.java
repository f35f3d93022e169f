package com.ib.chart.timesales;

/**
 * How a tape shows its contract; a tape starts, and goes back at every new contract, in the
 * default mode.
 */
public enum TapeDisplayMode {
	DEFAULT
}
