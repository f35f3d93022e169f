package veldaren;

public class ComboPopup {

	public Object getMode() {
		return null;
	}

	public void showPopup() {
	}
}
