package feature.configure.panels.custom;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A source's check box changed: the last checked source of a page may not be unchecked.
 */
class SourceActionListener implements ActionListener {
	final NewswireConfigPanel panel;

	SourceActionListener(NewswireConfigPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof java.awt.Component && ((java.awt.Component) source).getParent() instanceof SourceItemPanel) {
			NewswireConfigPanel.onSourceToggled(panel, (SourceItemPanel) ((java.awt.Component) source).getParent());
		}
	}
}
