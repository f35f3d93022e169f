package scanner.sidecar;

import scanner.sidecar.vehicle.FilterSidecarWindow;

import trader.tab.Tab;
import trader.tab.TabArea;
import trader.tab.TabDescriptor;
import trader.tab.TabFrame;

import veldaren.sidecar.SidecarController;
import veldaren.sidecar.SidecarWindow;

/**
 * Binds the template editor of a sidecar scanner page, as a sidecar, to the page's tab: the
 * editor's window is pinned beside the page's window and shown while that tab is.
 */
class SidecarPanelFactory extends SidecarController
{
	private final Flags manager;
	private final SidecarScannerPage page;

	SidecarPanelFactory(Flags manager, SidecarScannerPage page)
	{
		this.manager = manager;
		this.page = page;
	}

	/** The page's editor is made once while its sidecar stays bound to the page's tab. */
	void createPanel(TabArea parent, TabDescriptor descriptor)
	{
		if (parent.hasTab(descriptor) && page.getWindow().getSidecarController(page.getTab()) != null)
			return;
		attach(page.getWindow(), page.getTab());
		parent.addTab(descriptor, getSidecarWindow());
	}

	@Override
	public SidecarWindow createWindow(TabFrame tabFrame, Tab boundTab)
	{
		return new FilterSidecarWindow(page);
	}

	Flags getManager()
	{
		return manager;
	}
}
