/*
 * Forwards every action event to the detail panel's host as a refresh request.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {

	final SidecarTemplateDetailPanel owner;

	RefreshAction(SidecarTemplateDetailPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		this.owner.getHost().refresh();
	}
}
