package jalrotor.def;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The selectable allocation items of one chooser, in the order they were built.
 */
public class ItemList {
	private final List items = new ArrayList();

	public void add(SelectableItem item) {
		if (!items.contains(item)) {
			items.add(item);
		}
	}

	/** The items, in their order. */
	public Collection a() {
		return items;
	}
}
