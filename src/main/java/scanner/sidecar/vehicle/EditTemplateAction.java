/*
 * Opens the given template at the universe step. openTemplateView revalidates the host itself, so
 * this action does not pack or revalidate anything.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditTemplateAction implements ActionListener {

	final SidecarScannerTemplate template;
	final SidecarScannerPanel owner;

	EditTemplateAction(
		SidecarScannerPanel owner,
		SidecarScannerTemplate template) {
		this.owner = owner;
		this.template = template;
	}

	public void actionPerformed(ActionEvent e) {
		owner.openTemplateView(template, SidecarScannerZippyType.UNIVERSE);
	}
}
