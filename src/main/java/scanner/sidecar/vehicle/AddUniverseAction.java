/*
 * Handles the action for starting a new scanner: it creates a template in the store and opens it
 * at the universe step.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.Colors;

class AddUniverseAction implements ActionListener {

	final SidecarScannerPanel owner;

	AddUniverseAction(SidecarScannerPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		SidecarScannerTemplate settings = 
			ScannerSidebarPanel.getScannerService().getTemplateStore().createTemplate(); 
		owner.openTemplateView(settings, SidecarScannerZippyType.UNIVERSE);
		owner.getHost().pack();
		// After the host packs, the switcher component tree is revalidated so the newly shown
		// panel is laid out.
		Colors.revalidateTree((Component) owner.getHost().getSwitcher());	
	}
}
