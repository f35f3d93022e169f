package com.ib.chart.timesales;

import jtable.basic.TableCellModel;

/**
 * Writes one kind of incoming value into a row; isEnabled tells whether the row still takes it.
 */
public interface FieldHandler {
	boolean setValue(TableCellModel tc, Tick2 obj, Object value);

	boolean isEnabled(Tick2 obj);
}
