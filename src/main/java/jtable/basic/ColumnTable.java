package jtable.basic;

import java.util.Set;
import java.util.TreeSet;

/**
 * The ids of the columns a table shows.
 */
public class ColumnTable implements RowTable {
    private final Set ids = new TreeSet();

    public ColumnTable() {
    }

    public ColumnTable(int[] columnIds) {
        for (int i = 0; i < columnIds.length; i++) {
            ids.add(Integer.valueOf(columnIds[i]));
        }
    }

    public synchronized void add(int id) {
        ids.add(Integer.valueOf(id));
    }

    public synchronized void remove(int id) {
        ids.remove(Integer.valueOf(id));
    }

    public synchronized boolean contains(int id) {
        return ids.contains(Integer.valueOf(id));
    }

    public synchronized boolean containsAny(int[] columnIds) {
        for (int i = 0; i < columnIds.length; i++) {
            if (ids.contains(Integer.valueOf(columnIds[i]))) {
                return true;
            }
        }
        return false;
    }

    public synchronized int[] getIds() {
        int[] result = new int[ids.size()];
        int i = 0;
        for (Object id : ids) {
            result[i++] = ((Integer) id).intValue();
        }
        return result;
    }

    public synchronized String toString() {
        return "ColumnTable" + ids;
    }
}
