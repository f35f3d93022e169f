/*
 * Switches a DataTextField's background between its focus and normal colours as focus arrives and
 * leaves. It also upper-cases the text on focus loss for fields marked as upper case. Each colour
 * change requires the field to be enabled and editable and to have a focus background, so a field
 * without one keeps its current background.
 */
package jutils;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusHandler implements FocusListener {
	final DataTextField textField;

	FocusHandler(DataTextField textField) {
		this.textField = textField;
	}

	public void focusGained(FocusEvent e) {
		if (!this.textField.isEnabled())
			return;
		if (Logger.controlFlag == 0) {
			if (!this.textField.isEditable())
				return;
			if (DataTextField.getFocusBackground(this.textField) == null)
				return;
		}
		this.textField.setBackground(DataTextField.getFocusBackground(this.textField));
	}

	public void focusLost(FocusEvent e) {
		// The upper-casing runs before the enabled check, so disabled fields are converted too.
		if (Logger.controlFlag == 0)
			if (this.textField.getText() != null) {
				if (DataTextField.isUpperCase(this.textField))
					this.textField.setText(this.textField.getText().toUpperCase());
			}
		if (!this.textField.isEnabled())
			return;
		if (Logger.controlFlag == 0) {
			if (!this.textField.isEditable())
				return;
			if (DataTextField.getFocusBackground(this.textField) == null)
				return;
		}
		this.textField.setBackground(DataTextField.getNormalBackground(this.textField));
	}
}
