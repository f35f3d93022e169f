package scanner.sidecar;

import java.util.ArrayList;
import java.util.List;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * The open sidecar scanner tabs, found by the template they show.
 */
public class SidecarTabs
{
	private final List<SidecarScannerTab> tabs = new ArrayList<SidecarScannerTab>();

	public synchronized void add(SidecarScannerTab tab)
	{
		if (!tabs.contains(tab))
			tabs.add(tab);
	}

	public synchronized void remove(SidecarScannerTab tab)
	{
		tabs.remove(tab);
	}

	/** The tabs whose content is the template's (by id); none for an unsaved template. */
	public synchronized List findTabs(SidecarScannerTemplate template)
	{
		List found = new ArrayList();
		if (template == null || !template.isSaved())
			return found;
		for (SidecarScannerTab tab : tabs)
			if (tab.getContent().getTemplateId() == template.getId().intValue())
				found.add(tab);
		return found;
	}
}
