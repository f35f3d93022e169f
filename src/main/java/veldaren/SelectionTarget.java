package veldaren;

public class SelectionTarget {

	private Object selected;
	private SelectionTarget selection;

	public Object isSelected() {
		return selected;
	}

	/** The selection that follows the target's selected state, made on first use. */
	public static synchronized SelectionTarget selectionOf(SelectionTarget p0) {
		if (p0.selection == null) {
			p0.selection = new SelectionTarget();
		}
		return p0.selection;
	}

	public void setSelected(Object p0) {
		selected = p0;
	}
}
