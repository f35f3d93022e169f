package feature.date;

import java.awt.event.MouseEvent;

public class DateCellEditorBase {

	public DateCellEditorBase() {
	}

	public DateCellEditorBase(String name) {
	}

	/** Editing starts on a double click, or with no mouse event (from the keyboard). */
	public boolean acceptsEvent(MouseEvent event) {
		return event == null || event.getClickCount() >= 2;
	}
}
