package feature.date;

import java.awt.event.MouseEvent;

public class DateCellEditorBase {

	public DateCellEditorBase() {
	}

	public DateCellEditorBase(String p0) {
	}

	/** Editing starts on a double click, or with no mouse event (from the keyboard). */
	public boolean acceptsEvent(MouseEvent p0) {
		return p0 == null || p0.getClickCount() >= 2;
	}
}
