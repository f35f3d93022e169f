package veldaren;

public class EditableComboHandler {

	private final ComboPopup popup = new ComboPopup();

	public static ComboPopup popupOf(EditableComboHandler p0) {
		return p0.popup;
	}
}
