package jcolumn.portfolio;

import jclient.OrderRow;

import jcolumn.sort.ColumnSorter;

/**
 * Orders rows by their position percent; rows without one sort last.
 */
class PercentSorter extends ColumnSorter {
	public int compare(Object a, Object b) {
		double pa = PositionPercentColumn.getPercentage((OrderRow) a);
		double pb = PositionPercentColumn.getPercentage((OrderRow) b);
		return order().isDescending() && pa != Double.MAX_VALUE && pb != Double.MAX_VALUE ? Double.compare(pb, pa) : Double.compare(pa, pb);
	}
}
