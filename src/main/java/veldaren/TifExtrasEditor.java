package veldaren;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Cell editor of the extra values of the time in force, as text.
 */
public class TifExtrasEditor extends DefaultCellEditor {
	public TifExtrasEditor() {
		super(new JTextField());
		setClickCountToStart(2);
	}
}
