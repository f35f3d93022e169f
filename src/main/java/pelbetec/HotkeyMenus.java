package pelbetec;

import jclient.action.ColumnNode;

public class HotkeyMenus {

	public static void register(ColumnNode p0, String p1) {
	}
}
