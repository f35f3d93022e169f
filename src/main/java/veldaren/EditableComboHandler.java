package veldaren;

public class EditableComboHandler {

	public static ComboPopup popupOf(EditableComboHandler p0) {
		return null;
	}
}
