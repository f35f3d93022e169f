package scanner.sidecar;

import scanner.sidecar.vehicle.FilterSidecarWindow;

import trader.tab.TabArea;
import trader.tab.TabDescriptor;

/**
 * Makes the template editor of a sidecar scanner page, once, beside the page's window.
 */
class SidecarPanelFactory
{
	private final Flags manager;
	private final SidecarScannerPage page;

	SidecarPanelFactory(Flags manager, SidecarScannerPage page)
	{
		this.manager = manager;
		this.page = page;
	}

	void createPanel(TabArea parent, TabDescriptor descriptor)
	{
		if (parent.hasTab(descriptor))
			return;
		parent.addTab(descriptor, new FilterSidecarWindow(page));
	}

	Flags getManager()
	{
		return manager;
	}
}
