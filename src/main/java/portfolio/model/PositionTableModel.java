/*
 * Read-only table model. createTable builds a NarrowTable bound to this model and to its
 * definition's column model. setRows replaces the whole row list and fires a data-changed event
 * only after the new rows are in place.
 */
package portfolio.model;

import java.util.Collection;

import jtable.basic.GridTable;
import jtable.basic.RowList;
import jtable.basic.TableCellModel;
import jtable.basic.TableDefinition;

class PositionTableModel extends TableCellModel {

    public PositionTableModel(TableDefinition definition)
    {
        super(definition);
    }

    public GridTable createTable()
    {
        return new NarrowTable(this, this, getDefinition().getColumnModel());
    }

    @Override
    public boolean isCellEditable(int i, int j)
    {
        return false;
    }

    public void setRows(Collection rows)
    {
        ((RowList)getRows()).clear();
        ((RowList)getRows()).addAll(rows);
        fireTableDataChanged();
    }
}
