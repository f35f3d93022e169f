package jclient;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/** A component's popup menu, shown where the popup trigger is released. */
public class MouseTarget {
	private final JPopupMenu popup;

	public MouseTarget(JPopupMenu popup) {
		this.popup = popup;
	}

	public void onMouseReleased(MouseEvent a0) {
		if (a0.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(a0))
			popup.show(a0.getComponent(), a0.getX(), a0.getY());
	}
}
