package jsecdef;

import javax.swing.table.AbstractTableModel;

/**
 * A table of contract definitions: a row per definition, a column per field of the column set.
 * An event it listens to redraws the rows.
 */
public class ContractTableModel extends AbstractTableModel implements jutils.Listener {

    protected final SecurityList rows;
    private final ColumnSet columns;
    private final boolean compact;

    public ContractTableModel(ColumnSet columns, SecurityList rows, boolean compact) {
        this.columns = columns;
        this.rows = rows == null ? new SecurityList() : rows;
        this.compact = compact;
    }

    public boolean isCompact() {
        return compact;
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.size();
    }

    public String getColumnName(int column) {
        return getColumnTitle(columns.get(column));
    }

    public String getColumnTitle(ColumnIdEnum id) {
        return id.name();
    }

    public SecurityDefinition getDefinition(int row) {
        Object value = rows.get(row);
        return value instanceof SecurityDefinition ? (SecurityDefinition) value : null;
    }

    public Object getValueAt(int row, int column) {
        SecurityDefinition def = getDefinition(row);
        return def == null ? null : valueOf(def, columns.get(column).getField());
    }

    /** The definition's value of the field. */
    public static Object valueOf(SecurityDefinition def, ColumnIdEnum field) {
        if (field == ColumnIdEnum.SYMBOL) {
            return def.getSymbol();
        }
        if (field == ColumnIdEnum.EXPIRY) {
            return def.getExpiration();
        }
        if (field == ColumnIdEnum.STRIKE) {
            return Double.valueOf(def.getStrike());
        }
        if (field == ColumnIdEnum.RIGHT || field == ColumnIdEnum.OPTION_TYPE) {
            return Character.valueOf(def.getRight());
        }
        if (field == ColumnIdEnum.EXCHANGE) {
            return def.getExchange();
        }
        if (field == ColumnIdEnum.MULTIPLIER) {
            return Integer.valueOf(def.getMultiplier());
        }
        if (field == ColumnIdEnum.TRADING_CLASS) {
            return def.getTradingClass();
        }
        return null;
    }

    /** A key of the row's contract that stays while the row shows the same contract. */
    public String getRowKey(int row) {
        SecurityDefinition def = getDefinition(row);
        return def == null ? String.valueOf(row) : String.valueOf(def.getConId());
    }

    public void onReady(Object event) {
        updateRowsFrom(event);
    }

    public void updateRowsFrom(Object event) {
        fireTableDataChanged();
    }
}
