package jtable.basic;

/**
 * A table model whose columns take the model in their typed hooks: the header tooltip, the cell's
 * rendering, its editor and the edited value.
 */
public class BaseTableModel extends TableCellModel {

    public BaseTableModel(ColumnList columns) {
        super(columns);
    }

    /** The column's header text and tooltip come from the column the model gives for the index. */
    @Override
    public String getColumnName(int column) {
        IColumn c = getColumn(column, -1);
        return c == null ? "" : c.getHeaderText();
    }

    public String getHeaderToolTip(int column) {
        IColumn c = getColumn(column, -1);
        if (c instanceof NonEditableColumn) {
            return ((NonEditableColumn) c).headerTooltip(this);
        }
        return c instanceof EditableColumn ? ((EditableColumn) c).headerTooltip(this) : null;
    }
}
