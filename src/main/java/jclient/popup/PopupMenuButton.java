package jclient.popup;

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

	public boolean getMenuCount() {
		return false;
	}

	public Object getPopupBounds() {
		return null;
	}

	public JPopupMenu getPopupMenu() {
		return null;
	}

	public void hidePopup() {
	}
}
