package scanner.sidecar;

import java.util.HashMap;
import java.util.Map;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * The templates whose scans the builder previews, each with who asked for it; an update of a
 * template's scans clears its pending mark.
 */
public class TemplateSubscriptions
{
	private final Flags manager;
	private final Map subscribers = new HashMap();

	TemplateSubscriptions(Flags manager)
	{
		this.manager = manager;
	}

	public void subscribe(SidecarScannerTemplate template, Object subscriber)
	{
		template.setSubscribed(true);
		subscribers.put(template.getId(), subscriber);
	}

	public Object getSubscriber(SidecarScannerTemplate template)
	{
		return subscribers.get(template.getId());
	}

	public TemplateSubscriptions getUpdater()
	{
		return this;
	}

	/** The template's new scans are asked for: its content is made afresh. */
	public void update(SidecarScannerTemplate template)
	{
		template.setUpdatePending(false);
		manager.createContent(template);
	}
}
