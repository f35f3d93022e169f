package trader.common;

import java.awt.Component;

import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Enables or disables each component a traversal visits (Colors.applyEnabledRecursively).
 */
public class EnableVisitor implements ComponentVisitor {

	private final boolean enabled;

	public EnableVisitor() {
		this(true);
	}

	public EnableVisitor(boolean p0) {
		enabled = p0;
	}

	public void visitComponent(Component comp) {
		comp.setEnabled(enabled);
	}

	public void leaveComponent(Component comp) {
	}
}
