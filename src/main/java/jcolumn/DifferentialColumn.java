package jcolumn;

import jclient.OrderRow;

/**
 * A ticker column that sorts by its numeric value (Double.MAX_VALUE when the row has none).
 */
class DifferentialColumn extends TickerColumn {

	DifferentialColumn(int id, int tickType, ColumnNode node) {
		super(id, tickType, node);
	}

	static double computeValue(DifferentialColumn column, OrderRow row) {
		return column == null || row == null ? Double.MAX_VALUE : column.getNumericValue(row);
	}
}
