package veldaren;

import java.awt.Component;

import javax.swing.AbstractButton;

public class MenuHelper {

	private final TabPopupMenu menu;

	public MenuHelper() {
		this(null);
	}

	public MenuHelper(TabPopupMenu p0) {
		menu = p0;
	}

	/** The menu's button at the position, counting buttons only; null past the last. */
	public AbstractButton buttonAt(int p0) {
		int n = 0;
		for (Component c : menu == null ? new Component[0] : menu.getComponents()) {
			if (c instanceof AbstractButton && n++ == p0) {
				return (AbstractButton) c;
			}
		}
		return null;
	}

	/** The number of buttons (items) in the menu. */
	public int count() {
		int n = 0;
		for (Component c : menu == null ? new Component[0] : menu.getComponents()) {
			if (c instanceof AbstractButton) {
				n++;
			}
		}
		return n;
	}
}
