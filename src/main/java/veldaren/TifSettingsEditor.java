package veldaren;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Cell editor of the settings of the time in force, as text.
 */
public class TifSettingsEditor extends DefaultCellEditor {
	public TifSettingsEditor() {
		super(new JTextField());
		setClickCountToStart(2);
	}
}
