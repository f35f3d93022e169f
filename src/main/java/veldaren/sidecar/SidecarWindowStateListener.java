/*
 * Follows the tab frame's window state. With suppressed false, iconifying fades the sidecar out. A
 * state without the ICONIFIED bit, such as a restore, asks the controller to show it again. Both
 * checks test the bit, not whole-state equality.
 */
package veldaren.sidecar;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class SidecarWindowStateListener implements WindowStateListener
{

	@Override
	public void windowStateChanged(WindowEvent e)
	{
		if (!SidecarWindow.suppressed && (e.getNewState() & Frame.ICONIFIED) != 0)
		{
			SidecarController.getWindow(this.owner).setVisibleWithFade(false, false);
			if (!SidecarWindow.suppressed)
			{
				return;
			}
		}
		if ((e.getNewState() & Frame.ICONIFIED) == 0)
		{
			this.owner.show();
		}
	}

	final SidecarController owner;

	SidecarWindowStateListener(SidecarController sidecarController)
	{
		this.owner = sidecarController;
	}
}
