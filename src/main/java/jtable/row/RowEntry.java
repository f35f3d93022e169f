package jtable.row;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderRow;

/**
 * A row of a row tree with its place: parent, children and whether it is expanded.
 */
public class RowEntry {

    private final Object row;
    private final String key;
    private final RowEntry parent;
    private final List children = new ArrayList();
    private boolean expanded;

    RowEntry(Object row, String key, RowEntry parent) {
        this.row = row;
        this.key = key;
        this.parent = parent;
    }

    /** The row when it is an order row, else null. */
    public OrderRow getRow() {
        return row instanceof OrderRow ? (OrderRow) row : null;
    }

    public Object getObject() {
        return row;
    }

    public String getKey() {
        return key;
    }

    public RowEntry getParent() {
        return parent;
    }

    public List getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getDepth() {
        return parent == null ? 0 : parent.getDepth() + 1;
    }
}
