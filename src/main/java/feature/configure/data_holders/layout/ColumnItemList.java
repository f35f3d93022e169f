/*
 * Keeps the rows of the layout panel's list of available columns. It shows either a flat, sorted
 * list of column entries or a grouped view, where each column-group node is followed by its
 * visible columns and, when advanced columns are collapsed, a "more" row. Group nodes live in a
 * key-sorted map and are reset and refilled on each update rather than removed; rebuildTooltips
 * then turns that map back into list rows. Checking and expanding groups run as transitions on the
 * host panel, and task objects finish the work when a transition ends.
 */
package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jclient.popup.LayoutConfigPanel;

import jcolumn.Column;
import jcolumn.ColumnGroup;
import jcolumn.ColumnGroups;
import jcolumn.Columns;
import jcolumn.DummyColumn;

import ji18n.Language;

import jutils.Logger;

class ColumnItemList extends ArrayList {

	/**
	 * Read only in rebuildTooltips, where true makes every group with columns list them even when
	 * the group node is unchecked; nothing is rebuilt here, so the flag takes effect at the next
	 * rebuild.
	 */
	public void setShowMore(boolean b) {
		showMore = b;
	}

	/**
	 * A group that never got a node reports false rather than throwing.
	 */
	public boolean isChecked(ColumnGroup key) {
		ColumnNode item = (ColumnNode) itemsByKey.get(key);
		if (item == null) {
			return false;
		} else {
			return item.isChecked();
		}
	}

	/**
	 * The host's list model and preview are refreshed once, after every node has been updated, not
	 * once per node.
	 */
	private void setItemsChecked(Iterable items, boolean checked) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			ColumnNode item = (ColumnNode) i.next();
			item.setChecked(checked);
		}
		LayoutConfigPanel.getListModel(host).refresh();
		LayoutConfigPanel.getPreview(host).update();
	}

	/**
	 * The flag is written as the collapsed state of each node's "more" row; the nodes' own checked
	 * state is left unchanged.
	 */
	private void setHolderChecked(Iterable items, boolean checked) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			ColumnNode item = (ColumnNode) i.next();
			item.getMoreItem().setCollapsed(checked);
		}
	}

	private void setItemsExpanded(Iterable items, boolean expanded) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			ColumnNode item = (ColumnNode) i.next();
			item.setExpanded(expanded);
		}
	}

	/**
	 * Picks only nodes whose "more" row collapsed state differs from the flag, so nodes already in
	 * that state are not animated. For example, with checked true a node whose more row is
	 * collapsed is skipped, and one whose more row is expanded is animated.
	 */
	private void applyToChanged(boolean checked) {
		Collection col = itemsByKey.values();
		List changedItems = new ArrayList(col.size());
		for (Iterator i = col.iterator(); i.hasNext();) {
			ColumnNode item = (ColumnNode) i.next();
			boolean collapsed = item.getMoreItem().isCollapsed();
			if (collapsed != checked) {
				changedItems.add(item);
			}
		}

		animateItems(changedItems, checked);
	}

	/**
	 * Chains two transitions that share one completion latch: for checked the hide transition runs
	 * first and the show transition last, otherwise the reverse. The first one's finish task gets
	 * the items, the flag and the last transition; the last one's finish task gets the latch. An
	 * empty iterable returns before anything is built.
	 */
	private void animateItems(Iterable items, boolean checked) {
		if (!items.iterator().hasNext()) {
			return;
		}

		Transition showTransition = new ShowColumnsTransition(LayoutConfigPanel.getItemList(host));
		Transition hideTransition = new HideColumnsTransition(LayoutConfigPanel.getItemList(host), LayoutConfigPanel.getTargetList(host));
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
		firstTransition.setOnFinished(new ApplyColumnsTask(ColumnItemList.this, items, checked, lastViewTransition));
		lastTransition.setOnFinished(new CompleteColumnsTask(ColumnItemList.this, items, latch));
		setItemsExpanded(items, true);
		// Only the first transition is started here; the last one is reachable only through the
		// finish task set on the first.
		LayoutConfigPanel.runTransition(host, firstTransition, false);
	}

	/**
	 * Animates only nodes whose checked state differs from the target, with no follow-up action.
	 * For example, with expanded true the unchecked nodes are animated and the checked ones are
	 * left alone.
	 */
	private void applyFilter(boolean expanded) {
		Collection allItems = itemsByKey.values();
		List filteredItems = new ArrayList(allItems.size());
		for (Iterator i = allItems.iterator(); i.hasNext();) {
			ColumnNode item = (ColumnNode) i.next();
			boolean itemChecked = item.isChecked();
			if (itemChecked != expanded) {
				filteredItems.add(item);
			}
		}

		animateItemsThen(filteredItems, expanded, null);
	}

	/**
	 * Runs one slide transition with its own latch. For expanded, the nodes are checked
	 * (refreshing model and preview) before the slide starts, and the finish task gets thenDo.
	 * Otherwise the checked state is left to the finish task, which also gets the flag. On empty
	 * input it returns at once and thenDo never runs.
	 */
	private void animateItemsThen(Iterable items, boolean expanded, Runnable thenDo) {
		if (!items.iterator().hasNext()) {
			return;
		}
		Transition t = new ColumnSlideTransition(LayoutConfigPanel.getItemList(host));
		CompletionLatch latch = new CompletionLatch();
		Transition realTransition = t;
		realTransition.setLatch(latch);
		if (expanded) {
			t.setOnFinished(new UpdateColumnsTask(ColumnItemList.this, items, thenDo, latch));
			setItemsChecked(items, expanded);
			setItemsExpanded(items, true);
			LayoutConfigPanel.runTransition(host, t, expanded);
			return;
		} else {
			t.setOnFinished(new FinishColumnsTask(ColumnItemList.this, items, expanded, thenDo, latch));
			setItemsExpanded(items, true);
		}
		LayoutConfigPanel.runTransition(host, t, expanded);
	}

	/**
	 * Builds the flat list with one entry per column that is not excluded, not currently selected,
	 * and not advanced unless advanced columns are shown. A selected DummyColumn still counts as
	 * available. The group map is not touched.
	 */
	void rebuildFromColumns(Columns columns) {
		clear();
		for (int i = 0; i < columns.size(); i++) {
			Column column = columns.getColumn(i);
			boolean isSelected = LayoutConfigPanel.getSelectedColumns(host).contains(column) && !(column instanceof DummyColumn);
			boolean shouldAdd = !LayoutConfigPanel.isExcluded(host, column) && !isSelected
					&& (LayoutConfigPanel.isShowingAdvanced(host) || !LayoutConfigPanel.isAdvanced(host, column));
			if (shouldAdd)
				add(new ColumnEntry(host, column, null));
		}

		// Uses the entries' natural order, so the element type must be Comparable or the sort
		// throws ClassCastException.
		Collections.sort(ColumnItemList.this);
	}

	/**
	 * Resets every existing node, then adds each available column to the node of each of its
	 * groups, creating a node on first use and passing whether advanced columns are hidden.
	 * Without forceFilter, the first available column with zero or several groups switches to the
	 * flat list and returns; this leaves the reset nodes partly filled and skips rebuildTooltips.
	 * With forceFilter, a column in two groups goes into both nodes, and a column in none goes
	 * into no node.
	 */
	void updateFromColumns(Columns columns, boolean forceFilter) {
		for (Iterator i = itemsByKey.values().iterator(); i.hasNext();) {
			ColumnNode node = (ColumnNode) i.next();
			node.reset();
		}

		for (int i = 0; i < columns.size(); i++) {
			Column column = columns.getColumn(i);
			boolean isSelected = LayoutConfigPanel.getSelectedColumns(host).contains(column) && !(column instanceof DummyColumn);
			if (!LayoutConfigPanel.isExcluded(host, column) && !isSelected) {
				// a column outside exactly one group falls back to the flat list
				if (!forceFilter && column.getGroups().count() != 1) {
					rebuildFromColumns(columns);
					return;
				}
				ColumnGroups groups = column.getGroups();
				for (Iterator j = groups.iterator(); j.hasNext();) {
					ColumnGroup key = (ColumnGroup) j.next();
					ColumnNode item = getItem(key);
					if (item == null) {
						item = new ColumnNode(host, key, !LayoutConfigPanel.isShowingAdvanced(host));
						itemsByKey.put(key, item);
					}
					item.getColumns().add(column);
					// The per-node advanced count is what hasAdvanced later reads to decide on a
					// "more" row and a tooltip.
					if (LayoutConfigPanel.isAdvanced(host, column))
						item.addAdvanced();
				}
			}
		}

		rebuildTooltips();
	}

	private ColumnNode getItem(ColumnGroup key) {
		return (ColumnNode) itemsByKey.get(key);
	}

	/**
	 * Regenerates the rows from the map in key order. Each node that has columns is added, then,
	 * if it is checked or showMore is set, its non-excluded columns sorted defaults first.
	 * Non-advanced columns, or all of them when the more row is expanded, become rows.
	 */
	private void rebuildTooltips() {
		clear();
		for (Iterator i = itemsByKey.keySet().iterator(); i.hasNext();) {
			ColumnGroup key = (ColumnGroup) i.next();
			ColumnNode item = getItem(key);
			String tooltip = "";
			List columns = item.getColumns();
			if (!columns.isEmpty()) {
				add(item);
				if (item.isChecked() || showMore) {
					// Sorts the node's own column list in place.
					Collections.sort(columns, columnComparator);
					for (Iterator j = columns.iterator(); j.hasNext();) {
						Column column = (Column) j.next();
						if (LayoutConfigPanel.isExcluded(host, column))
							continue;
						if (!LayoutConfigPanel.isAdvanced(host, column) || !item.getMoreItem().isCollapsed()) {
							add(new ColumnEntry(host, column, item));
							continue;
						}
						// collapsed advanced columns are listed in the tooltip of the "more" item
						String separator = ", ";
						String newline = "<p>";
						int lineLength = 40;
						int currentLength = tooltip.length();
						String value = column.toString();
						// Tests the position within the current 40-character line plus the new
						// value plus the three markup characters. At tooltip length 30, a
						// 6-character value gives 30+6+3=39, so ", " is added; at length 34 it
						// gives 43, so ", <p>" starts a new line. At length 0 no separator is
						// added unless the value's length plus 3 exceeds 40.
						if (currentLength % 40 + value.length() + "<p>".length() > 40)
							tooltip = tooltip + ", <p>";
						else
							tooltip = tooltip + (new StringBuilder()).append(currentLength <= 0 ? "" : ", ").toString();
						tooltip = tooltip + value;
					}
					// The more row comes after the node's listed columns, and only when the node
					// has advanced columns that are collapsed.
					if (item.hasAdvanced() && item.getMoreItem().isCollapsed())
						add(item.getMoreItem());
				}
			}

			// Also runs for nodes with no columns or nodes that are unchecked without showMore;
			// their tooltip text is then empty.
			if (item.hasAdvanced()) {
				item.setToolTip(Logger
								.format(Language.getString("More_item_tooltip"), new String[] { tooltip }));
			}
		}

	}

	/**
	 * These static methods give other classes in this package access to private members, each
	 * forwarding to the given list.
	 */
	static void accessApplyFilter(ColumnItemList list, boolean expanded) {
		list.applyFilter(expanded);
	}

	static ColumnNode accessGetItem(ColumnItemList list, ColumnGroup key) {
		return list.getItem(key);
	}

	static void accessApplyToChanged(ColumnItemList list, boolean checked) {
		list.applyToChanged(checked);
	}

	static Map accessItemsByKey(ColumnItemList list) {
		return list.itemsByKey;
	}

	static void accessSetHolderChecked(ColumnItemList list, Iterable items, boolean checked) {
		list.setHolderChecked(items, checked);
	}

	static void accessAnimateItemsThen(ColumnItemList list, Iterable items, boolean expanded, Runnable thenDo) {
		list.animateItemsThen(items, expanded, thenDo);
	}

	static List accessDefaultColumns(ColumnItemList list) {
		return list.defaultColumns;
	}

	static void accessRebuildTooltips(ColumnItemList list) {
		list.rebuildTooltips();
	}

	static void accessSetItemsExpanded(ColumnItemList list, Iterable items, boolean expanded) {
		list.setItemsExpanded(items, expanded);
	}

	static void accessSetItemsChecked(ColumnItemList list, Iterable items, boolean checked) {
		list.setItemsChecked(items, checked);
	}

	static void accessAnimateItems(ColumnItemList list, Iterable items, boolean checked) {
		list.animateItems(items, checked);
	}

	ColumnItemList(LayoutConfigPanel layoutConfigPanel) {
		super();
		// IDs in this list sort ahead of all others in ColumnOrderComparator; the match uses
		// contains, so equals decides whether a column's getId value counts.
		defaultColumns = new ArrayList(Arrays.asList(new Integer[] {
						Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(99), Integer.valueOf(3000), Integer.valueOf(3010),
						Integer.valueOf(3020), Integer.valueOf(3004)
		}));
		columnComparator = new ColumnOrderComparator(this);
		// A TreeMap keeps nodes in key order, which fixes the order of groups in the list; the
		// keys must be mutually comparable.
		itemsByKey = new TreeMap();
		showMore = false;
		host = layoutConfigPanel;
	}

	final LayoutConfigPanel host;
	private final List defaultColumns;
	private final Comparator columnComparator;
	private Map itemsByKey;
	private boolean showMore;



}
