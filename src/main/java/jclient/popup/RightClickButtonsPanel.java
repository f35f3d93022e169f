package jclient.popup;

import javax.swing.JPopupMenu;

public class RightClickButtonsPanel {

	/** Closes the open menus and popups, so the forwarded hotkey's action runs with none shown. */
	public static void accessClosePopups(RightClickButtonsPanel p0) {
		javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	public static JPopupMenu accessPopupMenu(RightClickButtonsPanel p0) {
		return null;
	}

	public Object getMenu() {
		return null;
	}
}
