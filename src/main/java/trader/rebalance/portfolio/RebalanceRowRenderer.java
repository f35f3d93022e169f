package trader.rebalance.portfolio;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jclient.OrderRow;

import jcolumn.Column;


import trader.common.data.table.SimpleRow;

/**
 * Draws a cell of the rebalance table as its column shows the row's value, with the row's own
 * touches (the total row's sign); an unknown percent is left blank.
 */
class RebalanceRowRenderer extends DefaultTableCellRenderer implements jtable.basic.RowRenderer {

    private final RebalanceTable table;

    RebalanceRowRenderer(RebalanceTable table, Object context) {
        this.table = table;
    }

    public Component getTableCellRendererComponent(JTable view, Object value, boolean selected, boolean focused, int row, int column) {
        Object shown = value;
        if (value instanceof Double) {
            double d = ((Double) value).doubleValue();
            shown = d == Double.MAX_VALUE ? "" : String.format("%.2f", d);
        }
        Component c = super.getTableCellRendererComponent(view, shown, selected, focused, row, column);
        int modelRow = view.convertRowIndexToModel(row);
        int modelColumn = view.convertColumnIndexToModel(column);
        OrderRow data = table.rowAt(modelRow);
        Column col = table.columnAt(modelColumn, modelRow);
        if (data instanceof SimpleRow && col != null) {
            ((SimpleRow) data).customize(null, col, c, selected, focused);
        }
        return c;
    }
}
