package veldaren;

public class ComboPopup {

	private BladeEditableComboMode mode;

	public Object getMode() {
		return mode;
	}

	public void setMode(BladeEditableComboMode p0) {
		mode = p0;
	}

	public void showPopup() {
	}
}
