/*
 * Copies a TradeRecord's time, sequence, quotes, price, size, last value, code, side and flags
 * into a Tick2 row and marks it not dirty.
 */
package com.ib.chart.timesales;

import jtable.basic.TableCellModel;

import obtator.jutils.DebugFlags;

class TradeFieldHandler implements FieldHandler {
	@Override
	public boolean setValue(TableCellModel tc, Tick2 obj, Object value) {
		TradeRecord trade = (TradeRecord) value;

		obj.setTimestamp(trade.getTimestamp());
		obj.setSequence((long) trade.getSequence());
		obj.setQuoteValue(trade.getBid());
		obj.setQuoteValue(trade.getAsk());
		double price = trade.getPrice();
		obj.setPrice(price);
		long size = trade.getSize();
		// A size of -1 is stored as 0, but the check below still uses the raw size, so -1 does not
		// set price-only while 0 with price 101.5 does.
		obj.setSize(Tick2.flag == 0 && size == -1L ? 0L : size);
		double lastValue = price;
		if (Tick2.flag == 0) {
			// a valid price that comes without a size
			if (price != Double.MAX_VALUE && size == 0L) {
				obj.setPriceOnly(true);
			}
			lastValue = trade.getLastValue();
		}
		obj.setLastValue(lastValue);
		obj.setCode(trade.getCode());
		obj.setActive(trade.getActive());
		obj.setSide(trade.getSide());
		obj.setDirty(false);
		obj.setFlagsA(trade.getFlagsA());
		obj.setFlagsB(trade.getFlagsB());
		obj.setFlagsC(trade.getFlagsC());

		if (Tick2.flag != 0) {
			DebugFlags.enabled = !DebugFlags.enabled;
		}

		return true;
	}

	@Override
	public boolean isEnabled(Tick2 obj) {
		// Reads as !isVolumeSet() while Tick2.flag is zero, because == binds before ^.
		return obj.isVolumeSet() ^ Tick2.flag == 0;
	}
}
