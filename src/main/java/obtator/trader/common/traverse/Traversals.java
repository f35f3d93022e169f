package obtator.trader.common.traverse;

import veldaren.TabPopupMenu;

public class Traversals {

	public static Traversal bind(TabActionTraverser p0, TabPopupMenu p1) {
		return null;
	}
}
