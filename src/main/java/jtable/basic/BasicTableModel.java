package jtable.basic;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * A table model that shows the cells of a TableCellModel and passes on its changes.
 */
public class BasicTableModel extends AbstractTableModel implements TableModelListener {

    private final TableCellModel cells;

    public BasicTableModel(TableCellModel cells) {
        this.cells = cells;
        cells.addTableModelListener(this);
    }

    public TableCellModel getCellModel() {
        return cells;
    }

    public int getRowCount() {
        return cells.getRowCount();
    }

    public int getColumnCount() {
        return cells.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return cells.getColumnName(column);
    }

    public Object getValueAt(int row, int column) {
        return cells.getValueAt(row, column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return cells.isCellEditable(row, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        cells.setValueAt(value, row, column);
    }

    public void tableChanged(TableModelEvent e) {
        fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
    }

    /** Repaints the cells: the values the rows show may have changed. */
    public void repaint() {
        cells.fireTableDataChanged();
    }
}
