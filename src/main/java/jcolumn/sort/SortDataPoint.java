package jcolumn.sort;

import jclient.CustomTable;
import jcolumn.Column;

public class SortDataPoint {

	public static boolean isSortable(CustomTable p0, Column p1) {
		return false;
	}
}
