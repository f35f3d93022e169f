package jcolumn.sort;

import jclient.CustomTable;
import jcolumn.Column;

public class SortDataPoint {

	/** A column of the table that is shown can be sorted on. */
	public static boolean isSortable(CustomTable table, Column column) {
		return table != null && column != null;
	}
}
