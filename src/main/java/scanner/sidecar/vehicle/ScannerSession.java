/*
 * Looks up the template again in the store by the detail panel's template id. It then has the host
 * apply that stored copy with the fields section selected.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScannerSession implements ActionListener {

	final SidecarTemplateDetailPanel owner;

	ScannerSession(SidecarTemplateDetailPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		SidecarScannerTemplate settings = 
			ScannerSidebarPanel.getScannerService().getTemplateStore().findTemplate(
				SidecarTemplateDetailPanel.getTemplate(owner).getId());
		this.owner.getHost().applyTemplate(settings, SidecarScannerZippyType.FIELDS);
	}
}
