/*
 * Applies a stored template to its owning scanner panel through the template store. Only when
 * applyTemplate returns true does it switch the host to that panel and pack it.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyTemplateAction implements ActionListener {

	final SidecarScannerTemplate template;
	final SidecarScannerPanel owner;

	ApplyTemplateAction(
		SidecarScannerPanel owner,
		SidecarScannerTemplate template) {
		this.owner = owner;
		this.template = template;
	}

	public void actionPerformed(ActionEvent e) {
		boolean change = 
			ScannerSidebarPanel.getScannerService().getTemplateStore().applyTemplate(owner, this.template); 
		if (!change) return;
		
		owner.getHost().getSwitcher().showPanel(owner);
		owner.getHost().pack();
	}
}
