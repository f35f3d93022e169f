/*
 * Grid table built by PositionTableModel that keeps the height GridTable computes but always
 * reports a preferred width of 240.
 */
package portfolio.model;

import java.awt.Dimension;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

class NarrowTable extends GridTable
{
    final PositionTableModel owner;

    NarrowTable(PositionTableModel owner, TableCellModel tableModel, TableColumnModel columnModel)
    {
        super(tableModel, columnModel);
        this.owner = owner;
    }

    @Override
    public void removeNotify()
    {
        super.removeNotify();
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Only the width is replaced, so the preferred height still follows the table's own
        // content.
        int width = 240;
        Dimension preferredSize = super.getPreferredSize();
        preferredSize.width = width;
        return preferredSize;
    }
}
