package veldaren;

public class SelectionTarget {

	public Object isSelected() {
		return null;
	}

	public static Object selectionOf(SelectionTarget p0) {
		return null;
	}
}
