package veldaren;

import java.awt.event.MouseEvent;

public class JTSDateCellEditor {

	public static boolean isStartEditing(DateCellEditorListener p0, CellEditState p1, MouseEvent p2) {
		return false;
	}

	public static Object newDateEditorInstance() {
		return null;
	}

	public static Object newTimeEditorInstance() {
		return null;
	}

	public static Object newTimeNoSecEditorInstance() {
		return null;
	}

	public static Object newVWAPTimeEditor() {
		return null;
	}
}
