package veldaren;

public class SelectionTarget {

	public Object isSelected() {
		return null;
	}

	public static SelectionTarget selectionOf(SelectionTarget p0) {
		return null;
	}

	public void setSelected(Object p0) {
	}
}
