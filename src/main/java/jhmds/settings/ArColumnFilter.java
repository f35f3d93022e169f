package jhmds.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jtable.basic.ColumnStore;

/**
 * The columns of a table's settings, in their order, each shown or not.
 */
public class ArColumnFilter implements Iterable<ColumnFilter> {
    private final List<ColumnFilter> filters = new ArrayList<ColumnFilter>();

    public void add(ColumnFilter filter) {
        filters.add(filter);
    }

    public Iterator<ColumnFilter> iterator() {
        return filters.iterator();
    }

    public int size() {
        return filters.size();
    }

    /** The setting of the column, or null when the settings do not name it. */
    public ColumnFilter get(ColumnDescription description) {
        for (ColumnFilter filter : filters) {
            if (filter.getDescription() == description) {
                return filter;
            }
        }
        return null;
    }

    /**
     * Puts into the store the columns whose settings are active, in the settings' order; a column
     * the settings do not name is not shown.
     */
    public void applyTo(IConfigurableColumn[] columns, ColumnStore store) {
        List shown = new ArrayList();
        for (ColumnFilter filter : filters) {
            if (!filter.isActive()) {
                continue;
            }
            for (IConfigurableColumn column : columns) {
                if (column != null && column.getDescription() == filter.getDescription()) {
                    shown.add(column);
                    break;
                }
            }
        }
        store.setColumns(shown);
    }

    public ArColumnFilter copy() {
        ArColumnFilter copy = new ArColumnFilter();
        for (ColumnFilter filter : filters) {
            copy.add(filter.copy());
        }
        return copy;
    }
}
