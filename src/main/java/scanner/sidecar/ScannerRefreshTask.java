package scanner.sidecar;

/**
 * Runs a sidecar scanner panel's scan again.
 */
class ScannerRefreshTask implements Runnable
{
	private final SidecarScannerPanel panel;

	ScannerRefreshTask(SidecarScannerPanel panel)
	{
		this.panel = panel;
	}

	public void run()
	{
		if (!panel.isScanning())
			panel.refresh();
	}
}
