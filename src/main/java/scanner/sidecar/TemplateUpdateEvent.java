package scanner.sidecar;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * A template of the store changed: how, which template and who changed it (the builder page, its
 * window or another).
 */
public class TemplateUpdateEvent
{
	private final SidecarTemplateManager.ChangeStateType changeType;
	private final SidecarScannerTemplate template;
	private final Object source;

	public TemplateUpdateEvent(SidecarTemplateManager.ChangeStateType changeType, SidecarScannerTemplate template, Object source)
	{
		this.changeType = changeType;
		this.template = template;
		this.source = source;
	}

	public SidecarTemplateManager.ChangeStateType getChangeType()
	{
		return changeType;
	}

	public SidecarScannerTemplate getTemplate()
	{
		return template;
	}

	public Object getSource()
	{
		return source;
	}

	/** True when one of the objects made the change. */
	public boolean isSourceIn(Object[] sources)
	{
		for (int i = 0; i < sources.length; i++)
		{
			if (sources[i] != null && sources[i] == source)
				return true;
		}
		return false;
	}

	/**
	 * True when the change concerns the panels of the window: a change made elsewhere than in
	 * another builder window.
	 */
	public boolean affectsPanel(java.awt.Window window)
	{
		if (!(source instanceof java.awt.Component))
			return true;
		java.awt.Window w = source instanceof java.awt.Window ? (java.awt.Window) source
				: javax.swing.SwingUtilities.getWindowAncestor((java.awt.Component) source);
		return w == null || w == window;
	}
}
