package veldaren.plaf;

import javax.swing.MenuSelectionManager;

public class PopupManager {

	/** Closes the open menus and popup menus. */
	public void closeAll() {
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	private static final PopupManager INSTANCE = new PopupManager();

	public static PopupManager getInstance() {
		return INSTANCE;
	}
}
