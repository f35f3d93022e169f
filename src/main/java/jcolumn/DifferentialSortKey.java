/*
 * Sort key that ranks order rows by the value DifferentialColumn.computeValue derives for the
 * wrapped column and row.
 */
package jcolumn;

import jclient.OrderRow;

class DifferentialSortKey extends jcolumn.sort.SortKey {

	DifferentialSortKey(DifferentialColumn differentialColumn) {

		this.column = differentialColumn;
	}

	@Override
	public double getValue(OrderRow row) {

		return DifferentialColumn.computeValue(column, row);
	}

	private final DifferentialColumn column;
}
