package jcolumn.sort;

import java.util.List;

import jtable.basic.RowFilter;
import jtable.jtsrow.TableRow;

/**
 * The comparisons the columns sort by, and the check of a row against the sorter's filters.
 */
public class UpdateFiltersTask {

    private UpdateFiltersTask() {
    }

    /** Texts in alphabetical order, case ignored; a missing text comes last. */
    public static int compareText(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        }
        return a.compareToIgnoreCase(b);
    }

    /** Numbers in ascending or descending order. */
    public static int compareValues(double a, double b, boolean ascending) {
        return ascending ? Double.compare(a, b) : Double.compare(b, a);
    }

    /** Whether a filter of the sorter rejects the row at the index. */
    public static boolean isRowFiltered(int index, List rows, ColumnSorter sorter) {
        Object row = rows.get(index);
        for (Object filter : sorter.getFilters()) {
            if (filter instanceof RowFilter && row instanceof TableRow && !((RowFilter) filter).accept((TableRow) row)) {
                return true;
            }
        }
        return false;
    }
}
