package jcolumn.sort;

import java.util.Comparator;

public class RowComparator implements Comparator {
	public int compare(Object a0, Object a1) {
		return 0;
	}
}
