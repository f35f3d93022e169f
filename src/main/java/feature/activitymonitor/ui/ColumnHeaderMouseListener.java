package feature.activitymonitor.ui;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jcolumn.Column;
import jcolumn.ColumnMouseListener;

import jtable.layout.IColumnType;

/**
 * Hears header clicks on the columns of one kind; a click on the column with the given id (the
 * table's own column) selects every row.
 */
public class ColumnHeaderMouseListener implements ColumnMouseListener {

    private final JTable table;
    private final int selectAllColumnId;
    private final IColumnType type;

    public ColumnHeaderMouseListener(JTable table, int selectAllColumnId, IColumnType type) {
        this.table = table;
        this.selectAllColumnId = selectAllColumnId;
        this.type = type;
    }

    public IColumnType getType() {
        return type;
    }

    public void columnClicked(Column column, MouseEvent event) {
        if (column != null && column.getId() == selectAllColumnId && event.getClickCount() == 2) {
            table.selectAll();
        }
    }
}
