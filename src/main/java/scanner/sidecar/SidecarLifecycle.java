/*
 * Creates the tab's updater during init and starts it on start, while stop and release do nothing.
 */
package scanner.sidecar;

import jclient.ClientVersion;

import trader.common.ui.TabLifecycle;

/**
 * Lifecycle callbacks of the sidecar scanner tab.
 */
class SidecarLifecycle implements TabLifecycle
{
	private SidecarUpdater controller;
	final SidecarScannerTab owner;

	SidecarLifecycle(SidecarScannerTab owner)
	{
		this.owner = owner;
	}

	public int getPriority()
	{
		return 5;
	}

	public void init(ClientVersion version)
	{
		// init must run before start, otherwise controller is still null when start calls it.
		controller = SidecarScannerTab.createUpdaterFor(owner, version);
	}

	public void start()
	{
		controller.start();
	}

	public void stop()
	{
	}

	public void release()
	{
	}
}
