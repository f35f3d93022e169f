package veldaren;

import jclient.popup.PopupHeaderPanel;
import jclient.popup.PopupMenuButton;
import jclient.popup.PopupVisibilityListener;

public class JtsPopupMenu {

	public void addPopupMenuListener(PopupVisibilityListener p0) {
	}

	public static void clearPressedLook(PopupMenuButton p0) {
	}

	public Object getInvoker() {
		return null;
	}

	public void insert(PopupHeaderPanel p0, int p1) {
	}

	public static void setPressedLook(PopupMenuButton p0, boolean p1) {
	}
}
