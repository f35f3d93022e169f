package jclient.popup;

import java.awt.Rectangle;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class PopupMenuButton extends JButton {

	public static ActionListener accessAction(PopupMenuButton p0) {
		return null;
	}

	public static PopupMenuButton accessMenuSupport(PopupMenuButton p0) {
		return null;
	}

	public void doClick() {
	}

	public int getMenuCount() {
		return 0;
	}

	public Rectangle getPopupBounds() {
		return null;
	}

	public JPopupMenu getPopupMenu() {
		return null;
	}

	public void hidePopup() {
	}
}
