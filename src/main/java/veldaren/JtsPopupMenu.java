package veldaren;

import javax.swing.JPopupMenu;
import jclient.popup.PopupMenuButton;

public class JtsPopupMenu extends JPopupMenu {

	public static void clearPressedLook(PopupMenuButton p0) {
	}

	public static void setPressedLook(PopupMenuButton p0, boolean p1) {
	}
}
