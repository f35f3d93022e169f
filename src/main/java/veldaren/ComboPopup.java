package veldaren;

public class ComboPopup {

	public Object getMode() {
		return null;
	}

	public void setMode(BladeEditableComboMode p0) {
	}

	public void showPopup() {
	}
}
