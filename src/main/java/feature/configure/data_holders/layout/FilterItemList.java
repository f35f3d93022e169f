/*
 * Keeps the rows of the filter panel's list. It shows either a flat, sorted list of filter entries
 * or a grouped view, where each category node is followed by its filters and, when advanced
 * filters are collapsed, a "more" row. Category nodes sit in a map sorted by category and are
 * reset and refilled on each update. Checking and expanding run as transitions on the host panel,
 * and their finish tasks reach the private members through the static access methods.
 */
package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

class FilterItemList extends ArrayList {

	/**
	 * Read only in rebuildTooltips, where true makes unchecked categories list their filters;
	 * nothing is rebuilt when it is set.
	 */
	public void setShowMore(boolean showMore) {
		this.showMore = showMore;
	}

	/**
	 * A category with no node yet reports false.
	 */
	public boolean isChecked(String key) {
		FilterNode item = (FilterNode) itemsByKey.get(key);
		if (item == null) {
			return false;
		} else {
			return item.isChecked();
		}
	}

	/**
	 * Model and preview are refreshed once, after all nodes are updated.
	 */
	private void setItemsChecked(Iterable items, boolean checked) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			FilterNode item = (FilterNode) i.next();
			item.setChecked(checked);
		}
		FilterConfigPanel.getListModel(host).refresh();
		FilterConfigPanel.getPreview(host).update();
	}

	/**
	 * The flag becomes each node's "more" row collapsed state; the checked state is untouched.
	 */
	private void setHolderChecked(Iterable items, boolean checked) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			FilterNode item = (FilterNode) i.next();
			item.getMoreItem().setCollapsed(checked);
		}
	}

	private void setItemsExpanded(Iterable items, boolean expanded) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			FilterNode item = (FilterNode) i.next();
			item.setExpanded(expanded);
		}
	}

	/**
	 * Compares each node's checked state with the target and uses the single slide transition. For
	 * example, with checked false only the checked categories are animated.
	 */
	private void applyToChanged(boolean checked) {
		Collection col = itemsByKey.values();
		List changedItems = new ArrayList(col.size());
		for (Iterator i = col.iterator(); i.hasNext();) {
			FilterNode item = (FilterNode) i.next();
			boolean itemChecked = item.isChecked();
			if (itemChecked != checked) {
				changedItems.add(item);
			}
		}

		animateItemsThen(changedItems, checked, null);
	}

	/**
	 * The first transition (hide for checked, show otherwise) passes the items, the flag and the
	 * last transition to its finish task; the last transition's finish task gets the shared latch.
	 * Both transitions also receive this list. Nothing runs for an empty iterable.
	 */
	private void animateItems(Iterable items, boolean checked) {
		if (!items.iterator().hasNext()) {
			return;
		}

		Transition showTransition = new ShowFiltersTransition(this, FilterConfigPanel.getItemList(host));
		Transition hideTransition = new HideFiltersTransition(this, FilterConfigPanel.getItemList(host));
		Transition firstTransition;
		Transition lastTransition;
		Transition lastViewTransition;
		if (checked) {
			firstTransition = hideTransition;
			lastViewTransition = lastTransition = showTransition;
		} else {
			firstTransition = showTransition;
			lastViewTransition = lastTransition = hideTransition;
		}
		CompletionLatch latch = new CompletionLatch();
		firstTransition.setLatch(latch);
		lastTransition.setLatch(latch);
		firstTransition.setOnFinished(new ApplyFiltersTask(this, items, checked, lastViewTransition));
		lastTransition.setOnFinished(new CompleteFiltersTask(this, items, latch));
		setItemsExpanded(items, true);
		FilterConfigPanel.runTransition(host, firstTransition, false);
	}

	/**
	 * For expanded, the nodes are checked (refreshing model and preview) and expanded before the
	 * slide starts, and the finish task gets thenDo. Otherwise only expansion happens now, and the
	 * finish task also gets the flag. Empty input returns without running thenDo.
	 */
	private void animateItemsThen(Iterable items, boolean expanded, Runnable thenDo) {
		if (!items.iterator().hasNext()) {
			return;
		}
		Transition t = new FilterSlideTransition(this, FilterConfigPanel.getItemList(host));
		CompletionLatch latch = new CompletionLatch();
		Transition realTransition = t;
		realTransition.setLatch(latch);
		if (expanded) {
			t.setOnFinished(new UpdateFiltersTask(this, items, thenDo, latch));
			setItemsChecked(items, expanded);
			setItemsExpanded(items, true);
			FilterConfigPanel.runTransition(host, t, expanded);
			return;
		} else {
			t.setOnFinished(new FinishFiltersTask(this, items, expanded, thenDo, latch));
			setItemsExpanded(items, true);
		}
		FilterConfigPanel.runTransition(host, t, expanded);
	}

	/**
	 * Lists every filter, with no exclusion or advanced check, then sorts them by natural order;
	 * the category map is not touched.
	 */
	void rebuildFromFilters(FilterList filters) {
		clear();
		for (int i = 0; i < filters.size(); i++) {
			AbstractFilter filter = (AbstractFilter) filters.get(i);
			add(new FilterEntry(host, filter, null));
		}

		Collections.sort(this);
	}

	/**
	 * Each filter goes to exactly one node, keyed by its category, and nodes are created on first
	 * use with the inverse of the show-advanced setting. There is no fallback to the flat list
	 * here.
	 */
	void updateFromFilters(FilterList filters) {
		for (Iterator i = itemsByKey.values().iterator(); i.hasNext();) {
			FilterNode node = (FilterNode) i.next();
			node.reset();
		}

		for (int i = 0; i < filters.size(); i++) {
			AbstractFilter filter = (AbstractFilter) filters.get(i);
			// A null category makes the TreeMap lookup throw NullPointerException.
			String key = filter.getCategory();
			FilterNode item = getItem(key);
			if (item == null) {
				item = new FilterNode(host, key, !FilterConfigPanel.isShowingAdvanced(host));
				itemsByKey.put(key, item);
			}
			item.getFilters().add(filter);
			if (FilterConfigPanel.isAdvanced(host, filter))
				item.addAdvanced();
		}

		rebuildTooltips();
	}

	private FilterNode getItem(String key) {
		return (FilterNode) itemsByKey.get(key);
	}

	/**
	 * Rebuilds the rows in category order: each node that has filters, then, when it is checked or
	 * showMore is set, its non-excluded filters in natural order. Advanced filters are skipped
	 * while the more row is collapsed, and the more row itself is appended in that case. Nodes
	 * without filters add no rows.
	 */
	private void rebuildTooltips() {
		clear();
		for (Iterator i = itemsByKey.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			FilterNode item = getItem(key);
			String tooltip = "";
			FilterList filters = item.getFilters();
			if (!filters.isEmpty()) {
				add(item);
				if (item.isChecked() || showMore) {
					// Sorts the node's own filter list in place.
					Collections.sort(filters);
					for (Iterator j = filters.iterator(); j.hasNext();) {
						AbstractFilter filter = (AbstractFilter) j.next();
						if (FilterConfigPanel.isExcluded(host, filter))
							continue;
						if (!FilterConfigPanel.isAdvanced(host, filter) || !item.getMoreItem().isCollapsed()) {
							add(new FilterEntry(host, filter, item));
							continue;
						}
						// collapsed advanced filters are only collected into the text below
						String separator = ", ";
						String newline = "<p>";
						int lineLength = 40;
						int currentLength = tooltip.length();
						String value = filter.toString();
						if (currentLength % 40 + value.length() + "<p>".length() > 40)
							tooltip = tooltip + ", <p>";
						else
							tooltip = tooltip + (new StringBuilder()).append(currentLength <= 0 ? "" : ", ").toString();
						tooltip = tooltip + value;
					}
					if (item.hasAdvanced() && item.getMoreItem().isCollapsed())
						add(item.getMoreItem());
				}
			}
		}

	}

	/**
	 * These static forwarders let other classes in this package call the private members.
	 */
	static void accessApplyToChanged(FilterItemList list, boolean checked) {
		list.applyToChanged(checked);
	}

	static FilterNode accessGetItem(FilterItemList list, String key) {
		return list.getItem(key);
	}

	static void accessAnimateItemsThen(FilterItemList list, Iterable items, boolean expanded, Runnable thenDo) {
		list.animateItemsThen(items, expanded, thenDo);
	}

	static void accessSetHolderChecked(FilterItemList list, Iterable items, boolean checked) {
		list.setHolderChecked(items, checked);
	}

	static void accessRebuildTooltips(FilterItemList list) {
		list.rebuildTooltips();
	}

	static void accessSetItemsExpanded(FilterItemList list, Iterable items, boolean expanded) {
		list.setItemsExpanded(items, expanded);
	}

	static void accessSetItemsChecked(FilterItemList list, Iterable items, boolean checked) {
		list.setItemsChecked(items, checked);
	}

	static void accessAnimateItems(FilterItemList list, Iterable items, boolean checked) {
		list.animateItems(items, checked);
	}

	FilterItemList(FilterConfigPanel filterConfigPanel) {
		super();
		// Sorted by category, which sets the order of the category groups in the list.
		itemsByKey = new TreeMap();
		showMore = false;
		host = filterConfigPanel;
	}

	final FilterConfigPanel host;
	private Map itemsByKey;
	private boolean showMore;


}
