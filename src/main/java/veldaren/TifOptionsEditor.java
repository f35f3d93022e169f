package veldaren;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Cell editor of the options of the time in force, as text.
 */
public class TifOptionsEditor extends DefaultCellEditor {
	public TifOptionsEditor() {
		super(new JTextField());
		setClickCountToStart(2);
	}
}
