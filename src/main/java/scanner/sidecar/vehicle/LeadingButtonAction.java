package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset: the industry filter is cleared and its combos start again.
 */
class LeadingButtonAction implements ActionListener {

	final IndustryFilterPanel panel;
	final IndustrySelector owner;

	LeadingButtonAction(IndustryFilterPanel panel, IndustrySelector owner) {
		this.panel = panel;
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		if (IndustryFilterPanel.filterGroupOf(panel) != null) {
			IndustryFilterPanel.filterGroupOf(panel).select(null);
		}
		IndustrySelector.applyFilterFor(owner, null);
	}
}
