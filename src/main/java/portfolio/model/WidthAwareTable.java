/*
 * Grid table whose preferred width depends on its column count while keeping the computed height;
 * destroy also removes it from its owning model's table collection.
 */
package portfolio.model;

import java.awt.Dimension;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

class WidthAwareTable extends GridTable
{
    final WidthAwareTableModel owner;

    WidthAwareTable(WidthAwareTableModel owner, TableCellModel tableModel, TableColumnModel columnModel)
    {
        super(tableModel, columnModel);
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize()
    {
        // More than two columns gives 440 and otherwise 220, so three columns give 440 and two
        // give 220.
        int minWidth = getColumnCount() > 2 ? 440 : 220;
        Dimension preferredSize = super.getPreferredSize();
        preferredSize.width     = minWidth;
        return preferredSize;
    }

    @Override
    public void destroy()
    {
        // Removed from the owner's collection before it is destroyed, so the model no longer
        // reaches a destroyed table.
        WidthAwareTableModel.getTables(owner).remove(this);
        super.destroy();
    }
}
