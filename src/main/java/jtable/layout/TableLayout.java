package jtable.layout;

public class TableLayout {
	private boolean enabled = true;

	public void setEnabled(boolean p0) {
		enabled = p0;
	}
}
