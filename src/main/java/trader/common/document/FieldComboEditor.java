package trader.common.document;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

/**
 * Lets a combo box's value be typed in one of the program's fields.
 */
public class FieldComboEditor implements ComboBoxEditor {

	private final FormattedField field;

	public FieldComboEditor(FormattedField field) {
		this.field = field;
	}

	public Component getEditorComponent() {
		return field;
	}

	public void setItem(Object item) {
		field.setText(item == null ? "" : item.toString());
	}

	public Object getItem() {
		return field.getText();
	}

	public void selectAll() {
		field.selectAll();
		field.requestFocusInWindow();
	}

	public void addActionListener(ActionListener listener) {
		field.addActionListener(listener);
	}

	public void removeActionListener(ActionListener listener) {
		field.removeActionListener(listener);
	}
}
