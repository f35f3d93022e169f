package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Base of the table columns whose cells can be edited. The model asks isEditable, takes the editor
 * from getEditor and hands the edited value to setValue.
 */
public abstract class EditableColumn<M, R> implements IColumn {

    private boolean shown = true;

    public String getHeaderText() {
        return "";
    }

    public int getIndex() {
        return -1;
    }

    public int preferredWidth() {
        return NonEditableColumn.DEFAULT_WIDTH;
    }

    public int getPreferredWidth() {
        return preferredWidth();
    }

    public boolean shown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isEditable(TableCellModel model, Object row) {
        return isCellEditable((RowTableModel) model, row);
    }

    /** The form a column of a RowTableModel overrides; every cell is editable by default. */
    public boolean isCellEditable(RowTableModel model, Object row) {
        return true;
    }

    /** The typed form, which a column of a typed model overrides; by default the untyped answer. */
    public boolean isEditable(M model, R row) {
        return isEditable((TableCellModel) model, (Object) row);
    }

    public TableCellEditor getEditor(TableCellModel model, Object row) {
        if (model instanceof BaseTableModel) {
            return cellEditor((BaseTableModel) model, row);
        }
        return cellEditor((RowTableModel) model, row);
    }

    /** The typed form of getEditor, which a column of a BaseTableModel overrides. */
    public TableCellEditor cellEditor(BaseTableModel model, Object row) {
        return cellEditor((RowTableModel) model, row);
    }

    /** The form a column of a RowTableModel overrides; a text field by default. */
    public TableCellEditor cellEditor(RowTableModel model, Object row) {
        return MiscCellEditor.TEXT_FIELD;
    }

    public void setValue(TableCellModel model, Object row, Object value) {
        if (model instanceof BaseTableModel) {
            setValue((BaseTableModel) model, row, value);
        } else {
            setCellValue((RowTableModel) model, row, value);
        }
    }

    /** The typed form of setValue: a column of a BaseTableModel that takes values overrides it. */
    public void setValue(BaseTableModel model, Object row, Object value) {
        setCellValue((RowTableModel) model, row, value);
    }

    /** The form a column of a RowTableModel that takes values overrides. */
    public void setCellValue(RowTableModel model, Object row, Object value) {
    }

    /** The form a column of a RowTableModel overrides to fill its editor before editing. */
    public void configureEditor(RowTableModel model, Object row, Component editor, boolean isSelected) {
    }

    /** The header's tooltip; by default the header text. */
    public String headerTooltip(BaseTableModel model) {
        return getHeaderText();
    }

    /** The typed form of customizeCell, which a column of a BaseTableModel overrides. */
    public void render(BaseTableModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        renderCell((RowTableModel) model, row, cell, isSelected, hasFocus);
    }

    /** Fills the editor's component with the cell's value before editing. */
    public void prepareEditor(BaseTableModel model, Object row, Component editor, boolean isSelected) {
    }

    /** The typed form, which a column of a typed model overrides; by default the untyped one. */
    public void setValue(M model, R row, Object value) {
        setValue((TableCellModel) model, (Object) row, value);
    }

    public TableCellRenderer getCellRenderer() {
        return TextRenderer.INSTANCE;
    }

    public TableCellRenderer getCellRenderer(TableCellModel model) {
        return cellRenderer(model);
    }

    /** The form a column of a RowTableModel overrides; by default the column's renderer. */
    public TableCellRenderer cellRenderer(RowTableModel model) {
        return getCellRenderer();
    }

    public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        if (model instanceof BaseTableModel) {
            render((BaseTableModel) model, row, cell, isSelected, hasFocus);
        } else {
            renderCell((RowTableModel) model, row, cell, isSelected, hasFocus);
        }
    }

    /** The form a column of a RowTableModel overrides to dress its cell. */
    public void renderCell(RowTableModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
    }

    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return null;
    }
}
