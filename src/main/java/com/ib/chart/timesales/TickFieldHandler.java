/*
 * Writes a TickEvent's bid into a Tick2 row through setFlag; it reports enabled while the row is
 * unmarked.
 */
package com.ib.chart.timesales;

import jtable.basic.TableCellModel;

class TickFieldHandler implements FieldHandler {
	@Override
	public boolean setValue(TableCellModel tc, Tick2 obj, Object value) {
		obj.setFlag(((solleza.xml.TickEvent) value).getBid());
		return true;
	}

	@Override
	public boolean isEnabled(Tick2 obj) {
		return obj.isMarked() ^ Tick2.flag == 0;
	}
}
