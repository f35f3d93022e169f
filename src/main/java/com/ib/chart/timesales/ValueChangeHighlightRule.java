/*
 * Fills in ChangeHighlightRule with validity and difference tests built on two per-row values
 * supplied by subclasses.
 */
package com.ib.chart.timesales;

import jutils.Logger;

abstract class ValueChangeHighlightRule extends ChangeHighlightRule {
	protected boolean matches(Tick2 tick) {
		return Logger.isValidDouble(this.primaryValue(tick));
	}

	protected boolean matchesSecondary(Tick2 tick) {
		return Logger.isValidDouble(this.secondaryValue(tick));
	}

	// true when the value differs from the previous row's
	protected boolean compareSecondary(Tick2 a, Tick2 b) {
		double aVal = this.primaryValue(a);
		// If the previous row's primary value is invalid, a's primary value is compared with b's
		// secondary value instead.
		double bVal = Tick2.flag == 0 && this.matches(b) ? this.primaryValue(b) : this.secondaryValue(b);
		return aVal != bVal;
	}

	protected abstract double primaryValue(Tick2 tick);

	protected abstract double secondaryValue(Tick2 tick);
}
