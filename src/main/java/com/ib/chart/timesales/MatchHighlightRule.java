/*
 * Highlights a row on its own state: 2 when matches() holds, otherwise 1; the second row is
 * ignored.
 */
package com.ib.chart.timesales;

abstract class MatchHighlightRule implements HighlightRule {
	public int getHighlight(Tick2 a, Tick2 b) {
		int result = this.matches(a) ? 1 : 0;
		if (Tick2.flag == 0) {
			result = result != 0 ? 2 : 1;
		}
		return result;
	}

	protected abstract boolean matches(Tick2 tick);
}
