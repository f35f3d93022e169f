package jcolumn;

public class ColumnDialog {

	public static boolean open(Object p0, Object p1, Object p2, Column p3) {
		return false;
	}
}
