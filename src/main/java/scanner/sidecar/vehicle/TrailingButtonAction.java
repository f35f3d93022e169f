package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Done: the industry popup closes, keeping the chosen filter.
 */
class TrailingButtonAction implements ActionListener {

	final IndustryFilterPanel panel;
	final IndustrySelector owner;

	TrailingButtonAction(IndustryFilterPanel panel, IndustrySelector owner) {
		this.panel = panel;
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		if (IndustrySelector.popupOf(owner) != null) {
			IndustrySelector.popupOf(owner).dispose();
		}
	}
}
