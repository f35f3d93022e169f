package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jutils.Logger;

/**
 * Holds the user-visible model for the selector picker.
 *
 * <p>The model owns:</p>
 * <ul>
 *   <li>the currently added {@link SelectorGroup}s, and</li>
 *   <li>the active filter state, represented as a list of matching {@link SelectorItem}s.</li>
 * </ul>
 *
 * <p>
 * A filter is defined in terms of the flat item list. An item matches when its lower-cased <em>item.getTooltip()</em>
 * label contains the current filter string as a substring (case-insensitive). The
 * {@link #filterState} is therefore essentially a precomputed combination of items that match.
 * </p>
 */
public class SelectorModel {
    /**
     * Raw comparator over SelectorItem, used to sort filter matches by tooltip.
     */
    private static final Comparator ITEM_ORDER = new ItemNameComparator();
    private List items = new ArrayList();
    /**
     * Insertion-ordered and free of duplicates, so each listener is notified once per change, in
     * the order it was added.
     */
    private Set listeners = new LinkedHashSet();
    private FilterResult filterState;

    public List getItems() {
        return this.items;
    }

    /**
     * The list is used as given, not copied. It must hold only SelectorGroup entries, because the
     * loops cast each one.
     */
    public SelectorModel(List items) {
        this.items = items;
    }

    public void addListener(SelectorModelListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(SelectorModelListener listener) {
        this.listeners.remove(listener);
    }

    public void expandGroup(SelectorGroup group) {
        // setExpanded reports whether the state changed, so no event fires for a group already in
        // that state.
        if (group.setExpanded(true)) {
            this.fireChange(new ModelChangeEvent(group, ListSelectorModelChangeEvent$Type.GROUP_EXPAND));
        }

    }

    public void collapseGroup(SelectorGroup group) {
        if (group.setExpanded(false)) {
            this.fireChange(new ModelChangeEvent(group, ListSelectorModelChangeEvent$Type.GROUP_COLLAPSE));
        }

    }

    public void removeItem(SelectorItem item) {
        int depth = SelectorItem.depth;
        Iterator groups = this.items.iterator();

        while(groups.hasNext()) {
            SelectorGroup group = (SelectorGroup)groups.next();
            // The item is removed from every group that holds it. The event fires even when no
            // group held it.
            group.getItems().remove(item);
            if (depth != 0) {
                return;
            }

            if (depth != 0) {
                break;
            }
        }

        this.fireChange(new ModelChangeEvent(item, ListSelectorModelChangeEvent$Type.ITEM_REMOVE));
    }

    /**
     * Sets (or clears) the active filter. Passing a null or empty string removes the filter.
     */
    public void setFilter(String filterText) {
        // A null or empty text clears the filter. The FILTER event fires in both cases.
        if (Logger.isEmpty(filterText)) {
            this.filterState = null;
            if (SelectorItem.depth != 0) {
                this.filterState = this.buildFilterResult(filterText);
            }
        } else {
            this.filterState = this.buildFilterResult(filterText);
        }

        this.fireChange(new ModelChangeEvent(null, ListSelectorModelChangeEvent$Type.FILTER));
    }

    /**
     * Returns true when there is no active filter, or when the group contains at least one matching item.
     */
    public boolean isGroupVisible(SelectorGroup group) {
        int depth = SelectorItem.depth;
        SelectorModel model = this;
        if (depth == 0) {
            // Without a filter every group is shown, including empty ones.
            if (model.filterState == null) {
                return true;
            }

            model = this;
        }

        return model.filterState.anyItemMatches(group);
    }

    /**
     * Returns true if the item should be rendered:
     * <ul>
     *   <li>No filter: only items of expanded groups.</li>
     *   <li>With filter: includes only items that <em>match()</em> the active filter, regardless of the
     *   group expansion state.</li>
     * </ul>
     */
    public boolean isItemVisible(SelectorItem item) {
        int depth = SelectorItem.depth;
        if (depth == 0) {
            if (this.filterState == null) {
                if (item.getGroup().isExpanded()) {
                    return true;
                }
            }

            if (this.filterState == null) {
                return false;
            }
        }

        return this.filterState.matchesItem(item);
    }

    /**
     * Returns true if there is an active filter.
     */
    public boolean hasFilter() {
        return this.filterState != null;
    }

    public List getFilteredItems() {
        // Call only when hasFilter() is true, since filterState is null otherwise.
        return this.filterState.matches;
    }

    /**
     * Rebuilds the current filter result from the existing filter text, if any.
     */
    public void reapplyFilter() {
        SelectorModel model = this;
        if (SelectorItem.depth == 0) {
            if (model.filterState == null) {
                return;
            }

            model = this;
        }

        // Keeps the old filter text but rescans the items, so removed or renamed items drop out of
        // the matches.
        model.filterState = this.buildFilterResult(this.filterState.filterText);
    }

    /**
     * Build a {@link FilterResult} for the given filter string by scanning all items and
     * collecting those whose visible label contains the substring (case-insensitive).
     */
    private FilterResult buildFilterResult(String filterText) {
        int depth = SelectorItem.depth;
        FilterResult result = new FilterResult();
        result.filterText = filterText;
        Iterator groups = this.items.iterator();

        while(groups.hasNext()) {
            SelectorGroup group = (SelectorGroup)groups.next();
            Iterator groupItems = group.getItems().iterator();
            while(groupItems.hasNext()) {
                SelectorItem item = (SelectorItem)groupItems.next();
                // Example: the filter "Ab" matches the tooltips "cab" and "ABC" but not "a b".
                // Every item's tooltip must be non-null here.
                int index = item.getTooltip().toLowerCase().indexOf(filterText.toLowerCase());
                if (depth == 0 && index != -1) {
                    result.matches.add(item);
                }

                if (depth != 0) {
                    break;
                }
            }
        }

        // Matches are ordered by tooltip, not by their group or position in the list.
        Collections.sort(result.matches, ITEM_ORDER);
        return result;
    }

    /**
     * Listeners are called synchronously in insertion order. Adding or removing a listener during
     * the call breaks the iterator with ConcurrentModificationException.
     */
    private void fireChange(ModelChangeEvent event) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            SelectorModelListener listener = (SelectorModelListener)iterator.next();
            listener.onModelChanged(event);
            if (SelectorItem.depth != 0) {
                break;
            }
        }

    }
}
