package feature.configure.panels.custom;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The single, multi and filtered buttons (and a click on the contract list) set the page's mode.
 */
class RadioActionListener implements ActionListener {
	final NewswireConfigPanel panel;

	RadioActionListener(NewswireConfigPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		NewswireConfigPanel.onModeAction(panel, e.getSource());
	}
}
