/*
 * Sortable simple row with rank 5, above TotalBaseRow's 2 and EmptyRebalanceRow's 4, so it sorts
 * after them. Its sort key is empty, and each column decides editability.
 */
package trader.rebalance.portfolio;

import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;

import trader.common.data.table.SimpleRow;

public class SummaryRow extends SimpleRow implements SortableRow {
    @Override
    public boolean isCellEditable(RowContext context, IColumn icolumn) {
        return icolumn.isEditable(context, this);
    }

    public int getSortRank() {
        return 5;
    }

    public String getSortKey() {
        return "";
    }
}
