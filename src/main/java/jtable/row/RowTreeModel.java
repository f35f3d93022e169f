package jtable.row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.BaseAccountRow;
import jclient.OrderRow;

import jtable.basic.BasicRowModel;

/**
 * Rows in a tree: roots and their children, found by key. The table shows the roots and the
 * children of expanded rows, each label indented by its depth.
 */
public class RowTreeModel extends BasicRowModel {

    private final List roots = new ArrayList();
    private final Map entries = new HashMap();
    private final Map byKey = new HashMap();
    private List visible = new ArrayList();
    private int expandLevel;

    public RowTreeModel(List columns) {
        super(columns);
    }

    /** The key a row is found by: an order row's key, an account row's account group. */
    public static String keyOf(Object row) {
        if (row instanceof OrderRow) {
            return ((OrderRow) row).getKey();
        }
        if (row instanceof BaseAccountRow && ((BaseAccountRow) row).getAccount() != null) {
            return ((BaseAccountRow) row).getAccount().getGroupKey();
        }
        return String.valueOf(row);
    }

    static String labelOf(Object row) {
        if (row instanceof OrderRow) {
            return ((OrderRow) row).getLabel();
        }
        if (row instanceof BaseAccountRow) {
            return ((BaseAccountRow) row).getName();
        }
        return String.valueOf(row);
    }

    public void addRoot(Object row) {
        RowEntry entry = new RowEntry(row, keyOf(row), null);
        entry.setExpanded(expandLevel > 0);
        roots.add(entry);
        register(entry);
    }

    public void addChild(Object parent, Object row) {
        RowEntry parentEntry = (RowEntry) entries.get(parent);
        if (parentEntry == null) {
            addRoot(row);
            return;
        }
        RowEntry entry = new RowEntry(row, keyOf(row), parentEntry);
        entry.setExpanded(entry.getDepth() < expandLevel);
        parentEntry.getChildren().add(entry);
        register(entry);
    }

    private void register(RowEntry entry) {
        entries.put(entry.getObject(), entry);
        if (entry.getKey() != null && !byKey.containsKey(entry.getKey())) {
            byKey.put(entry.getKey(), entry);
        }
        rebuild();
    }

    /** Removes the row and its children. */
    public void remove(Object row) {
        RowEntry entry = (RowEntry) entries.get(row);
        if (entry == null) {
            return;
        }
        if (entry.getParent() == null) {
            roots.remove(entry);
        } else {
            entry.getParent().getChildren().remove(entry);
        }
        unregister(entry);
        rebuild();
    }

    private void unregister(RowEntry entry) {
        entries.remove(entry.getObject());
        if (byKey.get(entry.getKey()) == entry) {
            byKey.remove(entry.getKey());
            for (Iterator it = getEntries().iterator(); it.hasNext();) {
                RowEntry other = (RowEntry) it.next();
                if (entry.getKey().equals(other.getKey())) {
                    byKey.put(other.getKey(), other);
                    break;
                }
            }
        }
        for (Iterator it = entry.getChildren().iterator(); it.hasNext();) {
            unregister((RowEntry) it.next());
        }
    }

    public Object findRow(String key) {
        RowEntry entry = (RowEntry) byKey.get(key);
        return entry == null ? null : entry.getObject();
    }

    public RowEntry getEntry(Object row) {
        return (RowEntry) entries.get(row);
    }

    /** The children of the row, in the order they came. */
    public List getChildren(Object row) {
        List result = new ArrayList();
        RowEntry entry = (RowEntry) entries.get(row);
        if (entry != null) {
            for (Iterator it = entry.getChildren().iterator(); it.hasNext();) {
                result.add(((RowEntry) it.next()).getObject());
            }
        }
        return result;
    }

    public void setExpanded(Object row, boolean expanded) {
        RowEntry entry = (RowEntry) entries.get(row);
        if (entry != null) {
            entry.setExpanded(expanded);
            rebuild();
        }
    }

    /** Rows down to the level are expanded, now and as they come. */
    public void setExpandLevel(int level) {
        expandLevel = level;
        for (Iterator it = entries.values().iterator(); it.hasNext();) {
            RowEntry entry = (RowEntry) it.next();
            entry.setExpanded(entry.getDepth() < level);
        }
        rebuild();
    }

    /** Every entry, parents before their children. */
    public List getEntries() {
        List result = new ArrayList();
        collect(roots, result, false);
        return result;
    }

    public void clear() {
        roots.clear();
        entries.clear();
        byKey.clear();
        rebuild();
    }

    private void collect(List level, List result, boolean visibleOnly) {
        for (Iterator it = level.iterator(); it.hasNext();) {
            RowEntry entry = (RowEntry) it.next();
            result.add(entry);
            if (!visibleOnly || entry.isExpanded()) {
                collect(entry.getChildren(), result, visibleOnly);
            }
        }
    }

    private void rebuild() {
        List rows = new ArrayList();
        collect(roots, rows, true);
        visible = rows;
    }

    public int getRowCount() {
        return visible.size();
    }

    @Override
    public Object getRowAt(int index) {
        return ((RowEntry) visible.get(index)).getObject();
    }

    @Override
    protected String labelOf(int index) {
        RowEntry entry = (RowEntry) visible.get(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < entry.getDepth(); i++) {
            text.append("    ");
        }
        if (!entry.getChildren().isEmpty()) {
            text.append(entry.isExpanded() ? "- " : "+ ");
        }
        String label = labelOf(entry.getObject());
        return text.append(label == null ? "" : label).toString();
    }
}
