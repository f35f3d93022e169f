/*
 * Contract table model whose column titles come from a replaceable column strategy and whose row
 * keys carry the strategy and row count. Callers signal changes through updateRows or
 * updateRowsFrom, and both repaint every row.
 */
package jalrorio;

import jsecdef.ColumnIdEnum;

/**
 * Table model for combo contracts.
 */
public class ComboContractTableModel
        extends jsecdef.ContractTableModel
        implements jutils.Listener {

    private jalrorio.strategy.ColumnStrategy strategy;

    public void setStrategy(jalrorio.strategy.ColumnStrategy strategy) {
        this.strategy = strategy;
    }

    public ComboContractTableModel(jsecdef.ColumnSet sc, jsecdef.SecurityList data, boolean bCompact, jalrorio.strategy.ColumnStrategy strategy) {
        super(sc, data, bCompact);
        this.strategy = strategy;
    }

    @Override
    public String getColumnTitle(ColumnIdEnum id) {
        return strategy.titleOf(id);
    }

    @Override
    public String getRowKey(int row) {
        // Because the key includes the strategy text and the current row count, the same row gets
        // a different key whenever the strategy or the number of rows changes.
        return strategy + "_" + rows.size() + "_" + super.getRowKey(row);
    }

    public void updateRows(RowChange change) {
        // The change argument is ignored; every row from 0 to the last is reported as updated.
        fireTableRowsUpdated(0, getRowCount() - 1);
    }

    public void updateRowsFrom(Object obj) {
        // Throws ClassCastException if obj is not a RowChange.
        this.updateRows((RowChange) obj);
    }
}
