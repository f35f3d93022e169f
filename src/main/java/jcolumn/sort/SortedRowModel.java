package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows kept in the order of a sort spec: sort() puts them in order, insert places a row where
 * the order puts it.
 */
public class SortedRowModel {

    private final List rows = new ArrayList();
    private final SortSpec spec;

    public SortedRowModel(SortSpec spec) {
        this.spec = spec;
    }

    public SortSpec getSpec() {
        return spec;
    }

    /** The rows themselves, not a copy. */
    public List getRows() {
        return rows;
    }

    public void sort() {
        if (spec != null) {
            Collections.sort(rows, spec.getComparator());
        }
    }

    /**
     * Adds the row after the rows the spec puts before it (at the end without a spec) and
     * returns its index; the given index is not used.
     */
    public int insert(int index, Object row) {
        int i = rows.size();
        if (spec != null) {
            i = 0;
            while (i < rows.size() && spec.getComparator().compare(rows.get(i), row) <= 0) {
                i++;
            }
        }
        rows.add(i, row);
        return i;
    }
}
