package veldaren.sidecar;

/**
 * Runs when the focus listener's coalescing delay has passed: its pending event is handled on the
 * event thread.
 */
class ResultListener implements Runnable
{
	final SidecarFocusListener listener;

	ResultListener(SidecarFocusListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		new SidecarScheduler(listener).run();
	}
}
