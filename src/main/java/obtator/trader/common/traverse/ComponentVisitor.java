package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Called for each component of a traversal: on entering it, and on leaving it after its children.
 */
public interface ComponentVisitor {
	/** A visitor implements this or visit. */
	default void visitComponent(Component comp) {
		visit(comp);
	}

	/** A visitor implements this or leave. */
	default void leaveComponent(Component comp) {
		leave(comp);
	}

	/** The short name of visitComponent. */
	default void visit(Component comp) {
		visitComponent(comp);
	}

	/** The short name of leaveComponent. */
	default void leave(Component comp) {
		leaveComponent(comp);
	}
}
