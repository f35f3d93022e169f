package jalrotor.def;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import trader.common.PriceException;

/**
 * The selectable allocation items of one chooser, in the order they were built.
 */
public class ItemList {
	private final List items = new ArrayList();
	private final List joined = new ArrayList();
	private boolean binding;

	public void add(SelectableItem item) {
		if (!items.contains(item)) {
			items.add(item);
		}
	}

	/** The items, in their order. */
	public Collection items() {
		return items;
	}

	/** Marks a bind in progress: the items' controls change without the user choosing. */
	public void setBinding(boolean binding) {
		this.binding = binding;
	}

	public boolean isBinding() {
		return binding;
	}

	/** Joins the listeners of the items laid out since the last call. */
	public void joinListeners() {
		for (Iterator it = items.iterator(); it.hasNext();) {
			SelectableItem item = (SelectableItem) it.next();
			if (!joined.contains(item)) {
				joined.add(item);
				item.joinListeners();
			}
		}
	}

	/** Fills the model items' lists again. */
	public void refreshModels() {
		for (Iterator it = items.iterator(); it.hasNext();) {
			Object item = it.next();
			if (item instanceof ModelSelectableItem) {
				((ModelSelectableItem) item).refresh();
			}
		}
	}

	/** Stores each item's choice. */
	public void storeAll() throws PriceException {
		for (Iterator it = items.iterator(); it.hasNext();) {
			((SelectableItem) it.next()).store();
		}
	}

	/** Resets each item. */
	public void resetAll() {
		for (Iterator it = items.iterator(); it.hasNext();) {
			((SelectableItem) it.next()).reset();
		}
	}
}
