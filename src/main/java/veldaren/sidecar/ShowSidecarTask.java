/*
 * Shows the controller's sidecar window and then brings it to front. It shows the window directly
 * when immediate is true and fades it in otherwise. SidecarController.showSidecar runs it either
 * at once or after 100 ms.
 */
package veldaren.sidecar;

class ShowSidecarTask implements Runnable
{

	@Override
	public void run()
	{
		// With suppressed false, a missing window or one that is already visible is left alone.
		if (!SidecarWindow.suppressed && (SidecarController.getWindow(this.owner) == null
				|| SidecarController.getWindow(this.owner).isVisible()))
		{
			return;
		}

		boolean showDirectly = SidecarWindow.suppressed
				? SidecarController.getWindow(this.owner).isVisible()
				: this.show;
		if (showDirectly)
		{
			SidecarController.getWindow(this.owner).setVisible(true);
			if (SidecarWindow.suppressed)
			{
				SidecarController.getWindow(this.owner).setVisibleWithFade(true, false);
			}
		} else
		{
			SidecarController.getWindow(this.owner).setVisibleWithFade(true, false);
		}
		SidecarController.getWindow(this.owner).toFront();
	}

	final boolean show;
	final SidecarController owner;

	ShowSidecarTask(SidecarController sidecarController, boolean immediate)
	{
		this.owner = sidecarController;
		this.show = immediate;
	}
}
