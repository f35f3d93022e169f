package jclient.record;

import java.util.List;

import jutils.Visitor;

/**
 * Tells the market data rows of a page that their access level changed, or refreshes them.
 */
class AccessLevelNotifier {
	void refresh(List rows) {
		visitAll(rows, new ItemVisitor(this));
	}

	void notifyAccessLevel(List rows, IAccessLevelListener$Action action) {
		visitAll(rows, new ActionVisitor(this, action));
	}

	private static void visitAll(List rows, Visitor visitor) {
		for (Object row : rows) {
			visitor.visit(row);
		}
	}
}
