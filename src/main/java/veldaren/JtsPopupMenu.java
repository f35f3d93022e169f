package veldaren;

import javax.swing.JPopupMenu;
import jclient.popup.PopupMenuButton;

public class JtsPopupMenu extends JPopupMenu {

	public static void clearPressedLook(PopupMenuButton p0) {
		setPressedLook(p0, false);
	}

	/** The button looks pressed (armed) while its action runs. */
	public static void setPressedLook(PopupMenuButton p0, boolean p1) {
		p0.getModel().setArmed(p1);
	}
}
