package jclient.popup;

import javax.swing.JPopupMenu;

/** The buttons of a right click menu: the popup they are shown in and the menu they come from. */
public class RightClickButtonsPanel {

	private final JPopupMenu popupMenu;
	private final Object menu;

	public RightClickButtonsPanel() {
		this(null, null);
	}

	public RightClickButtonsPanel(JPopupMenu popupMenu, Object menu) {
		this.popupMenu = popupMenu;
		this.menu = menu;
	}

	/** Closes the open menus and popups, so the forwarded hotkey's action runs with none shown. */
	public static void accessClosePopups(RightClickButtonsPanel p0) {
		javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	public static JPopupMenu accessPopupMenu(RightClickButtonsPanel p0) {
		return p0.popupMenu;
	}

	/** The menu the buttons come from (its theme key, when it gives one, styles the panel). */
	public Object getMenu() {
		return menu;
	}
}
