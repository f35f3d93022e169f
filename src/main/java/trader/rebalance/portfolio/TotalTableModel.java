package trader.rebalance.portfolio;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.OrderRow;

import trader.common.data.table.DataTable;

/**
 * The rows of the totals table: the total rows of the rebalance table, with its columns; it
 * follows every change of the rebalance table.
 */
public class TotalTableModel extends DataTable {

    private final RebalanceTable source;
    private final TableModelListener follower = new Follower(this);

    public TotalTableModel(RebalanceTable source) {
        super(source.columnModel(), null, jtable.layout.LayoutType.DEFAULT);
        this.source = source;
        source.addTableModelListener(follower);
        refresh();
    }

    /** Takes the total rows the rebalance table holds now. */
    public void refresh() {
        removeMatchingRows(new AllRows());
        for (int ix = 0; ix < source.getRowCount(); ix++) {
            OrderRow row = source.rowAt(ix);
            if (row instanceof TotalBaseRow) {
                getRowIndex(row, -1);
            }
        }
    }

    public boolean isDefaultEditable() {
        return source.isDefaultEditable();
    }

    public void destroy() {
        source.removeTableModelListener(follower);
        super.destroy();
    }

    private static class AllRows implements trader.common.data.table.RowFilter {
        public boolean accept(OrderRow row) {
            return true;
        }
    }

    private static class Follower implements TableModelListener {
        private final TotalTableModel model;

        Follower(TotalTableModel model) {
            this.model = model;
        }

        public void tableChanged(TableModelEvent e) {
            model.refresh();
        }
    }
}
