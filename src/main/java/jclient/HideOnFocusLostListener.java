/*
 * Hides the given ColumnWindow as soon as it loses window focus; gaining focus does nothing.
 */
package jclient;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class HideOnFocusLostListener implements WindowFocusListener {
	final ColumnChooser owner;
	final ColumnWindow window;

	HideOnFocusLostListener(ColumnChooser owner,
			ColumnWindow window) {
		this.owner = owner;
		this.window = window;
	}

	public void windowLostFocus(WindowEvent event) {
		window.setVisible(false);
	}

	public void windowGainedFocus(WindowEvent event) {
	}
}
