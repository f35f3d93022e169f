package com.ib.chart.timesales;

/**
 * Decides how a row is highlighted against the row before it (null for the first row): 0 none,
 * 1 plain, 2 highlighted.
 */
interface HighlightRule {
	int getHighlight(Tick2 a, Tick2 b);
}
