package veldaren;

import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;

/**
 * The editors of the date and time cells: a cell editor over a field that takes the date or time
 * in its pattern.
 */
public class JTSDateCellEditor {

	public static final String DATE_PATTERN = "yyyyMMdd";
	public static final String TIME_PATTERN = "HH:mm:ss";
	public static final String TIME_NO_SEC_PATTERN = "HH:mm";

	/** A date cell starts editing on a double click (or from the keyboard); it is then editing. */
	public static boolean isStartEditing(DateCellEditorListener p0, CellEditState p1, MouseEvent p2) {
		boolean start = p2 == null || p2.getClickCount() >= 2;
		if (start) {
			p1.setEditing(true);
		}
		return start;
	}

	private static JTSCellEditor editor(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		JFormattedTextField field = new JFormattedTextField(format);
		field.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
		return new JTSCellEditor(field);
	}

	public static Object newDateEditorInstance() {
		return editor(DATE_PATTERN);
	}

	public static Object newTimeEditorInstance() {
		return editor(TIME_PATTERN);
	}

	public static Object newTimeNoSecEditorInstance() {
		return editor(TIME_NO_SEC_PATTERN);
	}

	/** The start and end times of a VWAP order are times of the day with seconds. */
	public static Object newVWAPTimeEditor() {
		return editor(TIME_PATTERN);
	}
}
