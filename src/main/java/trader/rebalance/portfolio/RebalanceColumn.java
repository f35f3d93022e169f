package trader.rebalance.portfolio;

import jclient.OrderRow;

import jcolumn.Column;
import jcolumn.ColumnNode;

import trader.common.data.table.ValueColumn;

/**
 * A column of the rebalance table: the symbol, the value held, the current percent of the net
 * liquidation, the target percent (the user types it) and the order percent. A percent not known
 * or not set shows empty.
 */
class RebalanceColumn extends Column implements ValueColumn {

    static final int SYMBOL = 9001;
    static final int VALUE = 9002;
    static final int CURRENT = 9003;
    static final int TARGET = 45;
    static final int ORDER = 9004;

    static final RebalanceColumn SYMBOL_COLUMN = new RebalanceColumn(SYMBOL, "Symbol");
    static final RebalanceColumn VALUE_COLUMN = new RebalanceColumn(VALUE, "Value");
    static final RebalanceColumn CURRENT_COLUMN = new RebalanceColumn(CURRENT, "Current %");
    static final RebalanceColumn TARGET_COLUMN = new RebalanceColumn(TARGET, "Target %");
    static final RebalanceColumn ORDER_COLUMN = new RebalanceColumn(ORDER, "Order %");

    RebalanceColumn(int id, String title) {
        super(id, ColumnNode.DEFAULT);
        setTitle(title);
    }

    public Object valueOf(Object row) {
        if (!(row instanceof RebalanceRow)) {
            return null;
        }
        RebalanceRow r = (RebalanceRow) row;
        switch (getId()) {
        case SYMBOL:
            return r instanceof TotalBaseRow ? "TOTAL CASH" : r.symbol();
        case VALUE:
            return known(r.getValue(), "%.2f");
        case CURRENT:
            return known(r.currentPercent(), "%.2f");
        case TARGET:
            return known(r.targetPercent(), "%.2f");
        default:
            return known(r.orderPercent(), "%.2f");
        }
    }

    private static String known(double value, String format) {
        return value == Double.MAX_VALUE ? "" : String.format(format, value);
    }

    public boolean isEditable(jtable.jtsrow.RowContext context, Object row) {
        return getId() == TARGET && row instanceof RebalanceRow && !(row instanceof EmptyRebalanceRow);
    }

    /** A target typed in: a number, or nothing to unset it. */
    public void setValue(OrderRow row, Object value) {
        if (getId() != TARGET || !(row instanceof RebalanceRow)) {
            return;
        }
        String text = value == null ? "" : value.toString().trim();
        try {
            ((RebalanceRow) row).setRebalancePercent(text.length() == 0 ? Double.MAX_VALUE : Double.parseDouble(text), true);
        } catch (NumberFormatException e) {
            // not a number: the target stays
        }
    }
}
