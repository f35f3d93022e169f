package scanner.sidecar;

import javax.swing.SwingUtilities;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * Waits for the server's scanner parameters on behalf of a page opened before they came: once
 * they are in, the page takes its template's content and the waiter goes.
 */
class ParametersWaiter implements ResponseListener
{
	private final Flags manager;
	private final SidecarScannerPage page;
	private final SidecarScannerTemplate saved;

	ParametersWaiter(Flags manager, SidecarScannerPage page, SidecarScannerTemplate saved)
	{
		this.manager = manager;
		this.page = page;
		this.saved = saved;
	}

	public void onResponse()
	{
		if (!Flags.isReady())
			return;
		page.setContent(SidecarScannerPage.contentFor(manager, saved));
		// not inside the notification, which walks the listener set
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				manager.removeListener(ParametersWaiter.this);
			}
		});
	}
}
