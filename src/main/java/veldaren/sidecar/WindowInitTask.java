/*
 * SidecarController defers this task through Logger.runLater when it creates a window; the task
 * revalidates the new window's component tree through Colors.revalidateTree.
 */
package veldaren.sidecar;

import trader.common.Colors;

class WindowInitTask implements Runnable
{

	@Override
	public void run()
	{
		Colors.revalidateTree(this.window);
	}

	final SidecarWindow window;
	final SidecarController owner;

	WindowInitTask(SidecarController sidecarController, SidecarWindow sidecarWindow)
	{
		this.owner = sidecarController;
		this.window = sidecarWindow;
	}
}
