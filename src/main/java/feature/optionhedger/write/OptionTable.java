package feature.optionhedger.write;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The table of the options to write; while busy it takes no input and shows the wait cursor.
 */
class OptionTable extends JTable {

	OptionTable(WriteOptionsModel model) {
		super(model);
	}

	/** The window it is shown in, else the table itself. */
	Component getParentComponent() {
		Component window = SwingUtilities.getWindowAncestor(this);
		return window == null ? this : window;
	}

	void setBusy(boolean busy) {
		setEnabled(!busy);
		setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
	}
}
