package jclient;

import trader.common.WindowSlot;
import trader.tab.TabWindow;

/**
 * A tab window opened in a window slot; closing it frees the slot.
 */
public class DefaultTabWindow extends TabWindow {

	/** The type of the tab windows in the saved layout. */
	public static final String TYPE = "TAB";

	public DefaultTabWindow() {
	}

	public DefaultTabWindow(Object application, WindowSlot slot, String name) {
		setName(name);
		setTitle(name);
		// saved with the layout as a tab window; its page is the window's name
		setConfig(TYPE, null);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		if (slot != null) {
			if (slot.getBounds() != null) {
				setBounds(slot.getBounds());
			}
			slot.setWindow(this);
			addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosed(java.awt.event.WindowEvent e) {
					if (slot.getWindow() == DefaultTabWindow.this) {
						slot.setWindow(null);
					}
				}
			});
		}
	}
}
