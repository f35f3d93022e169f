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
        return true;
    }

    /** The typed form, which a column of a typed model overrides; by default the untyped answer. */
    public boolean isEditable(M model, R row) {
        return isEditable((TableCellModel) model, (Object) row);
    }

    public TableCellEditor getEditor(TableCellModel model, Object row) {
        return MiscCellEditor.TEXT_FIELD;
    }

    public void setValue(TableCellModel model, Object row, Object value) {
    }

    /** The typed form, which a column of a typed model overrides; by default the untyped one. */
    public void setValue(M model, R row, Object value) {
        setValue((TableCellModel) model, (Object) row, value);
    }

    public TableCellRenderer getCellRenderer() {
        return TextRenderer.INSTANCE;
    }

    public TableCellRenderer getCellRenderer(TableCellModel model) {
        return getCellRenderer();
    }

    public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
    }

    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return null;
    }
}
