package com.ib.chart.timesales.columns;

/**
 * The colour state a coloured column gave a cell, kept on the cell's label.
 */
public enum ColoredColumn$ColorTag {
	HALTED, PAST_LIMIT, UP, DOWN, NO_CHANGE
}
