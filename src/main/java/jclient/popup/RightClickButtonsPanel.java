package jclient.popup;

public class RightClickButtonsPanel {

	public static void accessClosePopups(RightClickButtonsPanel p0) {
	}

	public static Object accessPopupMenu(RightClickButtonsPanel p0) {
		return null;
	}

	public boolean getMenu() {
		return false;
	}

	public static class ForwardedHotKey {
	}
}
