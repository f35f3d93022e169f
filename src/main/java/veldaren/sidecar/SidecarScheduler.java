package veldaren.sidecar;

import jutils.Logger;

/**
 * Queues a {@link SidecarTask} for the owning focus listener.
 */
class SidecarScheduler implements Runnable
{

	@Override
	public void run()
	{
		// Each run queues a new SidecarTask that calls back into the owning focus listener.
		Logger.runLater(new SidecarTask(this));
	}

	final SidecarFocusListener frame;

	SidecarScheduler(SidecarFocusListener frame)
	{
		this.frame = frame;
	}
}
