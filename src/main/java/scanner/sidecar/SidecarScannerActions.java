package scanner.sidecar;

import jclient.ClientApplication;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * What a sidecar scanner panel does with its template.
 */
class SidecarScannerActions
{
	/**
	 * The changed template is saved, and the panel's page shows the content made from it, at the
	 * page's place.
	 */
	static void applyTemplate(SidecarScannerPanel panel, SidecarScannerTemplate template)
	{
		if (!Flags.isReady())
			return;
		Flags manager = ClientApplication.getInstance().getSidecarMgr();
		manager.getTemplates().saveTemplate(template, panel);
		SidecarScannerContent content = manager.createContent(template);
		content.setPlacement(panel.getOwner().getContent().getPlacement());
		panel.getOwner().setContent(content);
	}
}
