package veldaren;

public class CellEditState {

	private boolean editing;

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean p0) {
		editing = p0;
	}
}
