package jcolumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered list of columns without duplicates; ids are resolved through the column registry, and an
 * id with no registered column is skipped.
 */
public class Columns implements Iterable<Column> {

    private final List<Column> columns = new ArrayList<Column>();

    public void add(Column column) {
        if (column != null && !columns.contains(column)) {
            columns.add(column);
        }
    }

    public void addId(int id) {
        add(Column.forId(id));
    }

    /** Adds the column when it is registered; it is not required. */
    public void addOptionalId(int id) {
        addId(id);
    }

    /** Adds the column at the end, moving it there if already present. */
    public void addLastId(int id) {
        Column column = Column.forId(id);
        if (column != null) {
            columns.remove(column);
            columns.add(column);
        }
    }

    /** Adds the group's columns, in the group's order. */
    public void addSet(ColumnGroups group) {
        for (int id : group.ids()) {
            addId(id);
        }
    }

    public void addAll(Columns other) {
        for (Column column : other) {
            add(column);
        }
    }

    /** Position of the column with this id, or -1. */
    public int indexOfColumn(int id) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        columns.clear();
    }

    public int size() {
        return columns.size();
    }

    public boolean isEmpty() {
        return columns.isEmpty();
    }

    public Column get(int index) {
        return columns.get(index);
    }

    public Column getColumn(int index) {
        return columns.get(index);
    }

    public Column getById(int id) {
        for (Column column : columns) {
            if (column.getId() == id) {
                return column;
            }
        }
        return null;
    }

    public Column find(int id) {
        return getById(id);
    }

    public Column findById(int id) {
        return getById(id);
    }

    public boolean contains(Column column) {
        return columns.contains(column);
    }

    public void removeAll(List toRemove) {
        columns.removeAll(toRemove);
    }

    public Columns copy() {
        Columns copy = new Columns();
        copy.columns.addAll(columns);
        return copy;
    }

    public Iterator<Column> iterator() {
        return columns.iterator();
    }
}
