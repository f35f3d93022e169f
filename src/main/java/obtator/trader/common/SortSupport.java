package obtator.trader.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jcolumn.Column;
import jcolumn.sort.ColumnSorterFactory;
import jcolumn.sort.SortState;

import trader.common.data.table.DataTable;

/**
 * Sorts a data table by the column whose header is clicked; a second click on the same column
 * turns the order round.
 */
public class SortSupport extends MouseAdapter {

    private final DataTable table;

    public SortSupport(DataTable table) {
        this.table = table;
        table.getTableHeader().addMouseListener(this);
    }

    public void mouseClicked(MouseEvent e) {
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        int viewColumn = table.getTableHeader().columnAtPoint(e.getPoint());
        if (viewColumn < 0) {
            return;
        }
        TableModel model = table.getModel();
        if (!(model instanceof DataTable)) {
            return;
        }
        DataTable rows = (DataTable) model;
        int column = table.convertColumnIndexToModel(viewColumn);
        if (!rows.isColumnSortable(column)) {
            return;
        }
        Column col = rows.columnAt(column, -1);
        SortState current = rows.getSortState();
        boolean ascending = table instanceof ColumnSorterFactory && ((ColumnSorterFactory) table).sortAscByDefault();
        SortState next = current != null && current.getColumn() == col ? current.reversed() : new SortState(col, !ascending);
        rows.setSortState(next);
        rows.sortRows(next);
        rows.fireTableDataChanged();
    }

    public void destroy() {
        table.getTableHeader().removeMouseListener(this);
    }
}
