package jcolumn;

public class ColumnDialog {

	public boolean isConfirmed() {
		return false;
	}

	public static ColumnDialog open(Object p0, Object p1, Object p2, Column p3) {
		return null;
	}
}
