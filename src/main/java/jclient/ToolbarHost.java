package jclient;

import javax.swing.JComponent;

/** The window a toolbar sits on: its component, and the target the toolbar's actions apply to. */
public class ToolbarHost {
	private final JComponent component;
	private final CurrentTarget target = new CurrentTarget();

	public ToolbarHost(JComponent component) {
		this.component = component;
	}

	public CurrentTarget currentTarget() {
		return target;
	}

	public static <R> R componentOf(ToolbarHost a0) {
		return (R) a0.component;
	}
}
