/*
 * Simple row that leaves editability to each column, asking it through isEditable with this row.
 */
package trader.rebalance.portfolio;

import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;

import trader.common.data.table.SimpleRow;

public class ReadOnlyRow extends SimpleRow {
    @Override
    public boolean isCellEditable(RowContext context, IColumn icolumn) {
        return icolumn.isEditable(context, this);
    }
}
