package scanner.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import jclient.DataProvider;

/**
 * Keeps a sidecar scanner tab's grids current: once started it runs the tab's scans again every
 * REFRESH_MS while the server connection is up; update runs them at once.
 */
class SidecarUpdater implements ActionListener
{
	static final int REFRESH_MS = 30000;

	private final SidecarScannerTab tab;
	private final DataProvider provider;
	private final Timer timer = new Timer(REFRESH_MS, this);
	private boolean disposed;

	SidecarUpdater(SidecarScannerTab tab, DataProvider provider)
	{
		this.tab = tab;
		this.provider = provider;
	}

	void start()
	{
		if (disposed)
			return;
		timer.start();
	}

	/** Each scan of the tab is asked again. */
	void update()
	{
		if (disposed || (provider != null && !provider.isConnected()))
			return;
		for (Object panel : tab.getPanels())
			((SidecarScannerPanel) panel).refresh();
	}

	void dispose()
	{
		disposed = true;
		timer.stop();
	}

	boolean isRunning()
	{
		return timer.isRunning();
	}

	public void actionPerformed(ActionEvent e)
	{
		update();
	}
}
