package jcolumn;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;
import jtable.basic.TableCellModel;

/**
 * One price cell renderer shared by the columns: the column set before each use paints the cell,
 * and the widest text each column has shown is kept, so its width can follow its prices.
 */
public class MaxColumnWidthPriceTextRenderer extends PriceTextRenderer implements TableCellRenderer {
    private final Map<IColumn, Integer> maxWidths = new WeakHashMap<IColumn, Integer>();
    private IColumn column;

    public void currentColumn(IColumn column) {
        this.column = column;
    }

    public IColumn currentColumn() {
        return column;
    }

    /** The widest cell the column has shown, 0 before its first. */
    public int getMaxWidth(IColumn column) {
        Integer width = maxWidths.get(column);
        return width == null ? 0 : width.intValue();
    }

    /** The columns are gone: their widths are forgotten. */
    public void destroyColumns(Iterable<? extends IColumn> columns) {
        if (columns == null) {
            return;
        }
        for (IColumn c : columns) {
            maxWidths.remove(c);
            if (c == column) {
                column = null;
            }
        }
    }

    /** The column is gone: its width is forgotten. */
    public void destroyColumn(IColumn column) {
        maxWidths.remove(column);
        if (column == this.column) {
            this.column = null;
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        setFont(table.getFont());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setText(null);
        digitCount(-1);
        if (column != null && table.getModel() instanceof TableCellModel) {
            column.customizeCell((TableCellModel) table.getModel(), value, this, isSelected, hasFocus);
            int width = getPreferredSize().width;
            if (width > getMaxWidth(column)) {
                maxWidths.put(column, Integer.valueOf(width));
            }
        } else if (value != null) {
            setText(value.toString());
        }
        return this;
    }
}
