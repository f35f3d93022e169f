package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The industry selector's clear button: the industry filter goes.
 */
class ClearFilterAction implements ActionListener {

	final IndustrySelector owner;

	ClearFilterAction(IndustrySelector owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		IndustrySelector.applyFilterFor(owner, null);
	}
}
