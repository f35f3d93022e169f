package scanner.sidecar;

import jutils.Logger;

import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.TemplateListener;

/**
 * The manager's own template listener: when a template is applied, the open sidecar scanner
 * tabs showing it take its content again, and its cached layout goes.
 */
class DefaultTemplateListener implements TemplateListener
{
	private final Flags manager;

	DefaultTemplateListener(Flags manager)
	{
		this.manager = manager;
	}

	public void onTemplateSelected(SidecarScannerTemplate template)
	{
		if (template == null)
			return;
		Logger.invokeLater(new ContentLoadTask(this, template));
	}

	/** The tab's content made afresh from the stored template it shows. */
	void refreshTab(SidecarScannerTab tab)
	{
		SidecarScannerContent old = tab.getContent();
		SidecarScannerContent content = manager.createContent(manager.getTemplates().resolve(old.getTemplate()));
		content.setPlacement(old.getPlacement());
		Logger.invokeLater(new ContentUpdateTask(this, tab, content));
	}
}
