/*
 * Supplies last price as the primary value and last time as the secondary one to
 * ValueChangeHighlightRule's change-based highlighting.
 */
package com.ib.chart.timesales;

class LastPriceHighlightRule extends ValueChangeHighlightRule {
	final TimeSalesModel owner;

	LastPriceHighlightRule(TimeSalesModel model) {
		this.owner = model;
	}

	protected double primaryValue(Tick2 tick) {
		return tick.getLastPrice();
	}

	protected double secondaryValue(Tick2 tick) {
		return tick.getLastTime();
	}
}
