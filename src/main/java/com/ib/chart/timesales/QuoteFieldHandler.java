/*
 * Copies a TickEvent's quote values and flags into a Tick2 row.
 */
package com.ib.chart.timesales;

import jtable.basic.TableCellModel;

class QuoteFieldHandler implements FieldHandler {
	@Override
	public boolean setValue(TableCellModel tc, Tick2 obj, Object value) {
		solleza.xml.TickEvent quote = (solleza.xml.TickEvent) value;

		obj.setQuoteValue(quote.getBid());
		obj.setQuoteValue(quote.getAsk());
		obj.setFlagsC(quote.getFlags());
		return true;
	}

	@Override
	public boolean isEnabled(Tick2 obj) {
		// Reads as !isQuoteSet() while Tick2.flag is zero, since == binds before ^, so only rows
		// without a quote report enabled.
		return obj.isQuoteSet() ^ Tick2.flag == 0;
	}
}
