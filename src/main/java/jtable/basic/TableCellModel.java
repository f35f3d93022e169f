package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Table model made of a column list and a row collection. A cell's value is its row object; the
 * column renders it, gives its tooltip, and for an EditableColumn takes the edited value.
 */
public class TableCellModel extends RowTableModel implements jtable.jtsrow.RowContext, GridModel {

    private ColumnList columns;
    private RowCollection rows;

    public TableCellModel(ColumnList columns) {
        this.columns = columns != null ? columns : new ColumnList();
        this.rows = createRows();
    }

    public TableCellModel(TableStorage storage) {
        this(storage instanceof ColumnList ? (ColumnList) storage : null);
    }

    /** Where each column stands: the columns are laid out in the order of the model. */
    public static class ColumnLayout {
        private final int count;

        ColumnLayout(int count) {
            this.count = count;
        }

        /** The model column at the layout position, or -1 when there is none. */
        public int getModelPosition(int position) {
            return position >= 0 && position < count ? position : -1;
        }
    }

    public ColumnLayout getColumnLayout() {
        return new ColumnLayout(getColumnCount());
    }

    public TableCellModel(ColumnSet columnSet) {
        this(columnSet.getColumns());
    }

    protected RowCollection createRows() {
        return new RowList(16);
    }

    private rows_metrics rowsMetrics;

    /** The metrics the LED columns shade their rows' values by; null without LEDs. */
    public rows_metrics getRowsMetrics() {
        return rowsMetrics;
    }

    public void setRowsMetrics(rows_metrics metrics) {
        rowsMetrics = metrics;
    }

    public ColumnList getColumns() {
        return columns;
    }

    /** The columns the model was defined with. */
    public ColumnList getDefinition() {
        return columns;
    }

    public RowCollection getRows() {
        return rows;
    }

    public void setColumns(ColumnList columns) {
        this.columns = columns != null ? columns : new ColumnList();
        fireTableStructureChanged();
    }

    public void setRows(RowCollection rows) {
        this.rows = rows;
    }

    /** Tells the table that the model's columns changed. */
    public void refreshColumns() {
        fireTableStructureChanged();
    }

    /** The rows as a list the owner edits; null when they are not kept in one. */
    public RowModel getRowModel() {
        return rows instanceof RowModel ? (RowModel) rows : null;
    }

    public IColumn getLayoutColumn(int column, int row) {
        return getColumn(column, row);
    }

    public Object getRowValue(int row, int column) {
        return getRowAt(row, column);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column).getHeaderText();
    }

    public IColumn getColumn(int column, int row) {
        return column >= 0 && column < columns.size() ? columns.get(column) : null;
    }

    public Object getRowObject(int row, int column) {
        return getRowAt(row, column);
    }

    /** The model's columns, found by key as well as by position. */
    public ColumnDefinitions getColumnDefinitions() {
        if (columns instanceof ColumnDefinitions) {
            return (ColumnDefinitions) columns;
        }
        ColumnDefinitions definitions = new ColumnDefinitions();
        for (IColumn column : columns) {
            definitions.add(column);
        }
        return definitions;
    }

    public Object getRowAt(int row, int column) {
        return row >= 0 && row < rows.size() ? rows.get(row) : null;
    }

    public Object getCellValue(int row, int column) {
        return getRowAt(row, column);
    }

    public Object getItem(int row, int column) {
        return getRowAt(row, column);
    }

    public Object getItemAt(int row, int column) {
        return getRowAt(row, column);
    }

    public Object getValueAt(int row, int column) {
        return getRowAt(row, column);
    }

    public int indexOf(Object row) {
        return rows.indexOf(row);
    }

    public int getRowIndex(Object row) {
        return rows.indexOf(row);
    }

    public int getRowIndex(Object row, int column) {
        return getRowIndex(row);
    }

    public void addRow(Object row) {
        rows.addRow(row);
        int index = rows.size() - 1;
        fireTableRowsInserted(index, index);
    }

    public void removeRow(int row) {
        if (row >= 0 && row < rows.size()) {
            rows.remove(row);
        }
    }

    public void removeAllRows() {
        rows.clear();
    }

    public void clearRows() {
        rows.clear();
        fireTableDataChanged();
    }

    public void clear() {
        clearRows();
    }

    public void destroy() {
        rows.clear();
        for (javax.swing.event.TableModelListener l : getTableModelListeners()) {
            removeTableModelListener(l);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        IColumn c = getColumn(column, row);
        if (c instanceof CellEditing) {
            return ((CellEditing) c).isCellEditable(this, getRowAt(row, column));
        }
        return c instanceof EditableColumn && ((EditableColumn) c).isEditable(this, getRowAt(row, column));
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        IColumn c = getColumn(column, row);
        if (c instanceof EditableColumn) {
            ((EditableColumn) c).setValue(this, getRowAt(row, column), value);
            fireTableRowsUpdated(row, row);
        } else if (c instanceof CellEditing) {
            ((CellEditing) c).setCellValue(this, getRowAt(row, column), value);
            fireTableRowsUpdated(row, row);
        }
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        IColumn c = getColumn(column, row);
        TableCellRenderer renderer = c != null ? c.getCellRenderer(this) : null;
        return renderer != null ? renderer : TextRenderer.INSTANCE;
    }

    public TableCellEditor getCellEditor(int row, int column) {
        IColumn c = getColumn(column, row);
        if (c instanceof CellEditing) {
            return ((CellEditing) c).getCellEditor(this, getRowAt(row, column));
        }
        return c instanceof EditableColumn ? ((EditableColumn) c).getEditor(this, getRowAt(row, column)) : null;
    }

    public String getToolTip(int row, int column, MouseEvent event) {
        IColumn c = getColumn(column, row);
        return c != null ? c.getToolTipText(this, getRowAt(row, column), event) : null;
    }

    /**
     * Lets the column dress the rendered cell, then the model's own decoration and row styling.
     */
    public void prepareComponent(JTable table, Component component, int row, int column, boolean hasFocus, boolean isSelected) {
        IColumn c = getColumn(column, row);
        if (c != null) {
            c.customizeCell(this, getRowAt(row, column), component, isSelected, hasFocus);
        }
        decorateCell(table, component, row, column, isSelected, hasFocus);
        renderRow(table, component, row, column, isSelected, hasFocus);
    }

    /** Lets the column fill the editor's component with the row's value before editing. */
    public void configureEditor(Component editor, int row, int column, boolean isSelected) {
        IColumn c = getColumn(column, row);
        if (c instanceof EditableColumn) {
            ((EditableColumn) c).configureEditor(this, getRowAt(row, column), editor, isSelected);
        }
    }

    public void decorateCell(JTable table, Component component, int row, int column, boolean selected, boolean focused) {
    }

    public void renderRow(JTable table, Component component, int row, int column, boolean isSelected, boolean focused) {
    }

    public void applyRendererStyle(JTable table, JPanel panel, int row, int column, boolean isSelected, boolean hasFocus) {
        panel.setOpaque(true);
        panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        panel.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
    }

    public void onCellClicked(int row, int column, MouseEvent event) {
        IColumn c = getColumn(column, row);
        if (c instanceof NonEditableColumn) {
            ((NonEditableColumn) c).mouseClicked(this, getRowAt(row, column), event);
        } else if (c instanceof ClickableColumn) {
            ((ClickableColumn) c).onCellClick(this, getRowAt(row, column), event);
        }
    }

    public GridTable createRowModel() {
        return new GridTable(this, columns.getColumnModel());
    }
}
