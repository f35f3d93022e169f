package veldaren.sidecar;

/**
 * Clears the pending activation of the associated controller and shows the
 * Sidecar again if the tab's window is active.
 */
class ActivationCheckTask implements Runnable
{

	@Override
	public void run()
	{
		// The flag is cleared first so the pending check in showSidecar no longer blocks this
		// show.
		SidecarController.setActivationPending(this.owner, false);
		if (!SidecarWindow.suppressed && !SidecarController.getTab(owner).isActive())
		{
			return;
		}
		this.owner.show();
	}

	final SidecarController owner;

	ActivationCheckTask(SidecarController sidecarController)
	{
		this.owner = sidecarController;
	}
}
