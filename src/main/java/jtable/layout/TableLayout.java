package jtable.layout;

public class TableLayout {

	public void setEnabled(boolean p0) {
	}
}
