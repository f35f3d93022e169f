package veldaren;

public class CellEditState {

	public boolean isEditing() {
		return false;
	}

	public void setEditing(boolean p0) {
	}
}
