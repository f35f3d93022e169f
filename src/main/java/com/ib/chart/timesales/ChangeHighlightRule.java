package com.ib.chart.timesales;

/**
 * Highlights a row when its primary value is missing or differs from the row before.
 */
abstract class ChangeHighlightRule extends MatchHighlightRule {
	// compares a row with the previous one; b is null for the first row
	public int getHighlight(Tick2 a, Tick2 b) {
		boolean aMatches = this.matches(a);
		if (Tick2.flag != 0) {
			return aMatches ? 1 : 0;
		}
		if (b == null || !aMatches) {
			return aMatches ? 2 : 1;
		}
		// A previous row without primary or secondary value counts as a change.
		if (!this.matches(b) && !this.matchesSecondary(b)) {
			return 2;
		}
		return this.compareSecondary(a, b) ? 2 : 1;
	}

	protected abstract boolean matchesSecondary(Tick2 tick);

	protected abstract boolean compareSecondary(Tick2 a, Tick2 b);
}
