package jcolumn.portfolio;

import jclient.NumericColumn;
import jclient.OrderRow;

/**
 * The high end of a row's percent range: for a row of one account, its percent of the net
 * liquidation.
 */
class RangeMaxColumn implements NumericColumn {
	private final PctRangePositionValueColumn owner;

	RangeMaxColumn(PctRangePositionValueColumn owner) {
		this.owner = owner;
	}

	public double valueOf(OrderRow row, boolean dirty) {
		return PctPositionValueColumn.computePercent(row);
	}
}
