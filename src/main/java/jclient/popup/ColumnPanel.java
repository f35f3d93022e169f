package jclient.popup;

import belvalio.Settings;
import jcolumn.Column;
import jtable.layout.LayoutScope;
import trader.common.data.table.DataTableHolder;

public class ColumnPanel {

	public static ColumnPanel accessClient(ColumnPanel p0) {
		return null;
	}

	public static Column accessColumn(ColumnPanel p0) {
		return null;
	}

	public static DataTableHolder accessTable(ColumnPanel p0) {
		return null;
	}

	public Object applyLayout(LayoutScope p0, Object p1, LayoutApplyCallback p2) {
		return null;
	}

	public Settings getSettings() {
		return null;
	}

	public boolean isSelected() {
		return false;
	}

	public static ColumnPanel layoutManager() {
		return null;
	}
}
