package feature.configure.panels.custom;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * More info: the help of the filtered mode pops up over the button.
 */
class MoreInfoAction extends AbstractAction {
	final NewswireConfigPanel panel;

	MoreInfoAction(NewswireConfigPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		NewswireConfigPanel.showHelpAt(panel, e.getSource() instanceof Component ? (Component) e.getSource() : panel);
	}
}
