package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the combo popup in edit mode when a mouse button other than the right one is pressed.
 * */
class ComboPopupMouseHandler extends MouseAdapter {

	ComboPopupMouseHandler(EditableComboHandler ui) {
		this.combo = ui;
	}

	@Override
	public void mousePressed(MouseEvent ev) {
		// A right-button press is ignored and does not open the popup.
		if (ev.getButton() == MouseEvent.BUTTON3)
			return;
		// a popup that is already in edit mode is left as it is
		ComboPopup popup = EditableComboHandler.popupOf(combo);
		if (BaseDialog.controlFlag == 0) {
			// The popup is switched into edit mode before it is shown.
			if (popup.getMode() == BladeEditableComboMode.EDIT)
				return;
			EditableComboHandler.popupOf(combo).setMode(BladeEditableComboMode.EDIT);
			popup = EditableComboHandler.popupOf(combo);
		}
		popup.showPopup();
	}

	final EditableComboHandler combo;
}
