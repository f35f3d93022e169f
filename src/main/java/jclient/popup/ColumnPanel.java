package jclient.popup;

import jcolumn.Column;

public class ColumnPanel {

	public static Object accessClient(ColumnPanel p0) {
		return null;
	}

	public static Column accessColumn(ColumnPanel p0) {
		return null;
	}

	public static Object accessTable(ColumnPanel p0) {
		return null;
	}

	public Object isSelected() {
		return null;
	}

	public static Object layoutManager() {
		return null;
	}
}
