package feature.date;

import java.awt.event.MouseEvent;

public class DateCellEditorBase {

	public DateCellEditorBase() {
	}

	public DateCellEditorBase(String p0) {
	}

	public boolean acceptsEvent(MouseEvent p0) {
		return false;
	}
}
