package veldaren.switchcomponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.ArString;

/**
 * The items of a switch, any number of them selected. A change of the selection tells the
 * listeners the old and the new selection, then the components showing the list.
 */
public class SwitchItemList implements SwitchItemSource, Iterable<SwitchItem> {

	private final List items = new ArrayList();
	private final List listeners = new ArrayList();
	private final List views = new ArrayList();

	public void addItem(SwitchItem item) {
		items.add(item);
	}

	public List getItems() {
		return items;
	}

	public SwitchItem findItem(String key) {
		for (Iterator it = items.iterator(); it.hasNext();) {
			SwitchItem item = (SwitchItem) it.next();
			if (item.getKey().equals(key)) return item;
		}
		return null;
	}

	public Iterator<SwitchItem> iterator() {
		return items.iterator();
	}

	public void addListener(SwitchListenerAdapter listener) {
		listeners.add(listener);
	}

	void addView(Runnable view) {
		views.add(view);
	}

	void removeView(Runnable view) {
		views.remove(view);
	}

	/** The keys of the selected items, in item order. */
	public ArString getSelection() {
		ArString keys = new ArString();
		for (Iterator it = items.iterator(); it.hasNext();) {
			SwitchItem item = (SwitchItem) it.next();
			if (item.isSelected()) keys.add(item.getKey());
		}
		return keys;
	}

	public ArString getSelectedNames() {
		return getSelection();
	}

	/** Selects exactly the given keys and tells the listeners. */
	public void setSelection(ArString keys) {
		ArString old = getSelection();
		select(keys);
		fire(old);
	}

	/** Selects exactly the given keys without telling the listeners. */
	public void applySelection(ArString keys) {
		select(keys);
		updateViews();
	}

	public void setValues(ArString keys) {
		applySelection(keys);
	}

	/** Selects the item of the key; the others keep their state. */
	public void selectItem(String key) {
		ArString keys = getSelection();
		if (!keys.contains(key)) keys.add(key);
		setSelection(keys);
	}

	/** A click on an item: it toggles. */
	void toggle(SwitchItem item) {
		ArString keys = getSelection();
		if (item.isSelected()) keys.remove(item.getKey());
		else keys.add(item.getKey());
		setSelection(keys);
	}

	private void select(ArString keys) {
		for (Iterator it = items.iterator(); it.hasNext();) {
			SwitchItem item = (SwitchItem) it.next();
			item.setSelected(keys != null && keys.contains(item.getKey()));
		}
	}

	private void fire(ArString old) {
		ArString now = getSelection();
		if (!ArString.isSame(old, now)) {
			for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
				((SwitchListenerAdapter) it.next()).selectionChanged(old, getSelection());
			}
		}
		updateViews();
	}

	private void updateViews() {
		for (Iterator it = new ArrayList(views).iterator(); it.hasNext();) {
			((Runnable) it.next()).run();
		}
	}
}
