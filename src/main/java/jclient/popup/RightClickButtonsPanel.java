package jclient.popup;

import javax.swing.JPopupMenu;

public class RightClickButtonsPanel {

	public static void accessClosePopups(RightClickButtonsPanel p0) {
	}

	public static JPopupMenu accessPopupMenu(RightClickButtonsPanel p0) {
		return null;
	}

	public Object getMenu() {
		return null;
	}
}
