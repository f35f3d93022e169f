package veldaren;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Cell editor of the time in force text (a code, or a date for good-till-date), as text.
 */
public class TifEditor extends DefaultCellEditor {
	public TifEditor() {
		super(new JTextField());
		setClickCountToStart(2);
	}
}
