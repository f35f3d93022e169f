/*
 * Sort key for PnL: rows that are excluded or lack PnL data sort as Double.MAX_VALUE, and the rest
 * sort by their computed PnL.
 */
package jclient;

import jcolumn.summary.PnLColumn;
import talrenex.SortValueProvider;
import talrenex.calc.SortContext;
import jtable.row.PnlValues;

class PnLSortKey implements SortValueProvider {

    private PnLSortKey() {
    }

    public double getSortValue(OrderRow row, SortContext sorter) {
        return
        PnLColumn.isExcluded(row) || !PnlValues.isAvailable(row) ?
        Double.MAX_VALUE :
        PnlValues.compute(row, RowContext.of(row));
    }

}
