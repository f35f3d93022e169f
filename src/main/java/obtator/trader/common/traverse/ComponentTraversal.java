package obtator.trader.common.traverse;

import java.awt.Container;
import trader.common.EnableVisitor;

public class ComponentTraversal implements Traversal {

	public static ComponentTraversal create(EnableVisitor p0, Container p1) {
		return create((ComponentVisitor) p0, p1);
	}

	public void run() {
		if (m_visitor != null) {
			start();
		}
	}

	/** Each run starts from the root again, so there is no position to reset. */
	public void reset() {
	}

	private ComponentVisitor m_visitor;
	private Container m_root;

	/** A traversal of root and all components inside it, depth first. */
	public static ComponentTraversal create(ComponentVisitor visitor, Container root) {
		ComponentTraversal t = new ComponentTraversal();
		t.m_visitor = visitor;
		t.m_root = root;
		return t;
	}

	public void start() {
		visit(m_root);
	}

	private void visit(java.awt.Component comp) {
		m_visitor.visitComponent(comp);
		if (comp instanceof Container) {
			java.awt.Component[] children = ((Container) comp).getComponents();
			for (int i = 0; i < children.length; i++) {
				visit(children[i]);
			}
		}
		m_visitor.leaveComponent(comp);
	}
}
