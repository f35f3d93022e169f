package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Called for each component of a traversal: on entering it, and on leaving it after its children.
 */
public interface ComponentVisitor {
	void visitComponent(Component comp);

	void leaveComponent(Component comp);
}
