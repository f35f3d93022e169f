/*
 * Table cell renderer that shows one centred delete icon in every cell, regardless of value,
 * selection, focus or position. It does this by returning the single label it configured once in
 * the constructor.
 */
package trader.option.combo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import trader.common.Icons;

class DeleteIconRenderer extends JLabel implements TableCellRenderer 
{
    final OptionComboLayout$DeleteColumn column;

    
    DeleteIconRenderer( OptionComboLayout$DeleteColumn owner)
    {
        column = owner;
        setHorizontalAlignment( CENTER);
        setIcon( Icons.DELETE.getIcon());
    }

    @Override
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
        return this;
    }
    
} // end of class DeleteIconRenderer
