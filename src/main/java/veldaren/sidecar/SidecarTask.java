/*
 * Runs on the event queue after SidecarScheduler queues it, and handles the pending event of the
 * scheduler's focus listener.
 */
package veldaren.sidecar;

/**
 * The event queue task.
 */
class SidecarTask implements Runnable
{

	@Override
	public void run()
	{
		SidecarFocusListener.runPendingEvent(scheduler.frame);
	}

	final SidecarScheduler scheduler;

	SidecarTask(SidecarScheduler scheduler)
	{
		this.scheduler = scheduler;
	}
}
