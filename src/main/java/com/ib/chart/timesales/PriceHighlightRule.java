/*
 * Gives a row the match highlight whenever its price passes Logger.isValidDouble, whatever the
 * neighbouring rows hold.
 */
package com.ib.chart.timesales;

import jutils.Logger;

class PriceHighlightRule extends MatchHighlightRule {
	final TimeSalesModel owner;

	PriceHighlightRule(TimeSalesModel model) {
		this.owner = model;
	}

	protected boolean matches(Tick2 tick) {
		return Logger.isValidDouble(tick.getPrice());
	}
}
