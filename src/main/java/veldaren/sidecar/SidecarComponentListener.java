/*
 * Keeps the sidecar window in step with the component it listens to. Every resize or move
 * repositions the window through SidecarController.refresh, and hiding the component fades the
 * window out. Showing the component does nothing here.
 */
package veldaren.sidecar;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class SidecarComponentListener implements ComponentListener
{

	@Override
	public void componentResized(ComponentEvent e)
	{
		SidecarController.refresh(this.owner);
	}

	@Override
	public void componentMoved(ComponentEvent e)
	{
		SidecarController.refresh(this.owner);
	}

	@Override
	public void componentShown(ComponentEvent e)
	{
	}

	@Override
	public void componentHidden(ComponentEvent e)
	{
		// With suppressed false, a controller whose window is null is ignored.
		if (!SidecarWindow.suppressed && SidecarController.getWindow(this.owner) == null)
		{
			// No sidecar window, nothing to hide.
			return;
		}

		SidecarController.getWindow(this.owner).setVisibleWithFade(false, false);
	}

	final SidecarController owner;

	SidecarComponentListener(SidecarController sidecarController)
	{
		this.owner = sidecarController;
	}
}
