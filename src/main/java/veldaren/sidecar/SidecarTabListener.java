package veldaren.sidecar;

import trader.tab.Tab;
import trader.tab.TabFrame;
import trader.tab.TabListener;

/**
 * Shows or hides the Sidecar window as the tabs of the associated frame are
 * selected, updated or removed.
 */
class SidecarTabListener implements TabListener
{

	@Override
	public void onTabSelected(TabFrame tw, Tab tab)
	{
		// If the bound tab is selected, show the sidecar for this tab.
		// Otherwise, hide the sidecar.
		if (tab == this.tab)
		{
			this.owner.show();
			if (!SidecarWindow.suppressed)
			{
				return;
			}
		}
		this.owner.hide();
	}

	final Tab tab;
	final SidecarController owner;

	SidecarTabListener(SidecarController sidecarController, Tab tab)
	{
		this.owner = sidecarController;
		this.tab = tab;
	}

	/**
	 * Only removing the bound tab detaches; detaching removes this listener and disposes the
	 * window.
	 */
	@Override
	public void onTabRemoved(TabFrame tw, Tab tab)
	{
		if (tab != this.tab)
		{
			return;
		}
		SidecarController.detach(this.owner);
	}

	/**
	 * Any update calls show, which returns early unless the bound tab is selected.
	 */
	@Override
	public void onTabUpdated(TabFrame tw, Tab tab)
	{
		// Contents of the tab have changed, update the state of the sidecar.
		this.owner.show();
	}

	@Override
	public void onTabAdded(TabFrame tw, Tab tab)
	{
	}
}
