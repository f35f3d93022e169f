package jtable.basic;

import javax.swing.table.TableCellEditor;

/**
 * A column that is not an EditableColumn but whose cells can be edited all the same: the model
 * asks it as it asks an EditableColumn.
 */
public interface CellEditing {
    boolean isCellEditable(TableCellModel model, Object row);

    TableCellEditor getCellEditor(TableCellModel model, Object row);

    void setCellValue(TableCellModel model, Object row, Object value);
}
