package jtable.basic;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Base of the table models whose columns render and take values row by row. It keeps the tables
 * made on it and whether it is active: an inactive model shows its rows greyed out.
 */
public abstract class RowTableModel extends AbstractTableModel implements portfolio.model.WidthAwareTableModel {

    private final List tables = new ArrayList();
    private boolean active = true;

    /** The model's columns in their order. */
    public abstract ColumnList getColumns();

    public List getTables() {
        return tables;
    }

    public boolean isActive() {
        return active;
    }

    /** Makes the model active or not and repaints its rows. */
    public void activate(boolean active) {
        if (this.active != active) {
            this.active = active;
            fireTableDataChanged();
        }
    }
}
