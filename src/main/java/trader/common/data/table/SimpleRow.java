package trader.common.data.table;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.OrderRow;

import jtable.basic.EditableColumn;
import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;

/**
 * A row of a data table that leaves its cells to its columns: a column edits, renders and takes
 * the value of the row's cell.
 */
public class SimpleRow extends OrderRow {

    public boolean isCellEditable(RowContext context, IColumn icolumn) {
        return icolumn.isEditable(context, this);
    }

    public TableCellEditor getCellEditor(RowContext context, IColumn icolumn) {
        return icolumn instanceof EditableColumn ? ((EditableColumn) icolumn).getEditor(null, this) : null;
    }

    public void setValueAt(RowContext context, IColumn icolumn, Object value) {
        if (icolumn instanceof EditableColumn) {
            ((EditableColumn) icolumn).setValue(null, this, value);
        }
    }

    public void customize(RowContext context, IColumn icolumn, Component component, boolean selected, boolean focused) {
        icolumn.customizeCell(null, this, component, selected, focused);
    }
}
