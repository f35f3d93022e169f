package obtator.trader.common.traverse;

import veldaren.TabPopupMenu;

public class Traversals {

	/** The walk over the menu's items; the traverser (TabActionTraverser has no members) visits nothing, so a run does nothing. */
	public static Traversal bind(TabActionTraverser p0, TabPopupMenu p1) {
		return ComponentTraversal.create((ComponentVisitor) null, p1);
	}
}
