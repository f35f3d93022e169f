package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The industry selector's button opens the popup to choose the industry.
 */
class ResetFilterAction implements ActionListener {

	final IndustrySelector owner;

	ResetFilterAction(IndustrySelector owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		IndustrySelector.openPopupFor(owner);
	}
}
