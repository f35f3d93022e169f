/*
 * Refreshes the view's popup only while it is visible, then marks the workspace as modified. If
 * the popup is hidden, nothing happens, including the workspace flag.
 */
package scanner.sidecar.vehicle;

import jclient.Session;

class RefreshTask implements Runnable {
	
	final SidecarVehiclePanel view;

	RefreshTask(SidecarVehiclePanel view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (!SidecarVehiclePanel.getPopup(view).isVisible()) return;
		SidecarVehiclePanel.getPopup(view).refresh();
		Session.instance().getMainFrame().getWorkspace().setModified(true);
	}
}
