package trader.common.hotkey;

import jtable.basic.GridTable;

/** Tells the user that the action needs exactly one selected row of the table. */
public class WindowInfo {
	public WindowInfo() {
	}

	public WindowInfo(GridTable table) {
	}

	public <R> R showSelectOneRow(GridTable table) {
		jutils.Logger.showMessage(table, ji18n.Language.get("Please_select_one_row"));
		return null;
	}
}
