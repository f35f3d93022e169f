package jclient.popup;

import java.awt.Rectangle;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/** A button inside a popup menu: it runs its action on the component the popup was opened on. */
public class PopupMenuButton extends JButton {

	/** The button's own action (its first action listener). */
	public static ActionListener accessAction(PopupMenuButton p0) {
		ActionListener[] listeners = p0.getActionListeners();
		return listeners.length > 0 ? listeners[0] : null;
	}

	/** The button itself keeps the popup it sits in. */
	public static PopupMenuButton accessMenuSupport(PopupMenuButton p0) {
		return p0;
	}

	public void doClick() {
		super.doClick();
	}

	/** The button has no submenu items of its own. */
	public int getMenuCount() {
		return 0;
	}

	/** The popup's bounds on the screen; empty when the button is in no shown popup. */
	public Rectangle getPopupBounds() {
		JPopupMenu popup = getPopupMenu();
		if (popup == null || !popup.isShowing()) {
			return new Rectangle();
		}
		return new Rectangle(popup.getLocationOnScreen(), popup.getSize());
	}

	/** The popup menu the button sits in. */
	public JPopupMenu getPopupMenu() {
		return (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, this);
	}

	public void hidePopup() {
		JPopupMenu popup = getPopupMenu();
		if (popup != null) {
			popup.setVisible(false);
		}
	}
}
