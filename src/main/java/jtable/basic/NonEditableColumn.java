package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

/**
 * Base of the read-only table columns. Each hook has a default, and the pairs of names the
 * columns use (preferredWidth and getPreferredWidth, getToolTipText and getCellToolTip, ...)
 * lead to one another, so a column may override either one.
 */
public abstract class NonEditableColumn<M, R> implements IColumn {

    public static final int DEFAULT_WIDTH = 75;

    private boolean shown = true;
    private int width;

    public String getHeaderText() {
        return "";
    }

    public int getColumnId() {
        return -1;
    }

    public int getIndex() {
        return -1;
    }

    public int preferredWidth() {
        return DEFAULT_WIDTH;
    }

    public int getPreferredWidth() {
        return preferredWidth();
    }

    public int getMinWidth() {
        return 15;
    }

    public int getWidth() {
        return width > 0 ? width : getPreferredWidth();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isRequired() {
        return false;
    }

    public boolean shown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public TableCellRenderer getCellRenderer() {
        return TextRenderer.INSTANCE;
    }

    public TableCellRenderer getRenderer(TableCellModel model) {
        return getCellRenderer();
    }

    public TableCellRenderer getCellRenderer(TableCellModel model) {
        return cellRenderer(model);
    }

    /** The renderer of the column's cells in the model; by default the untyped answer. */
    public TableCellRenderer cellRenderer(RowTableModel model) {
        return getRenderer((TableCellModel) model);
    }

    /** The tooltip of the column's cells; null for none. */
    public String cellTooltip(RowTableModel model) {
        return null;
    }

    /** A read-only column takes no value. */
    public void setCellValue(RowTableModel model, Object row, Object value) {
    }

    /** A read-only column has no editor to fill. */
    public void configureEditor(RowTableModel model, Object row, Component editor, boolean isSelected) {
    }

    public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        if (model instanceof BaseTableModel) {
            render((BaseTableModel) model, row, cell, isSelected, hasFocus);
        } else {
            renderCell(model, row, cell, isSelected, hasFocus);
        }
    }

    /** The typed form of renderCell, which a column of a BaseTableModel overrides. */
    public void render(BaseTableModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        renderCell(model, row, cell, isSelected, hasFocus);
    }

    /** The header's tooltip; by default the header text. */
    public String headerTooltip(BaseTableModel model) {
        return getHeaderText();
    }

    public void renderCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        renderCell((RowTableModel) model, row, cell, isSelected, hasFocus);
    }

    /** The form a column of a RowTableModel overrides; by default customizeRenderer. */
    public void renderCell(RowTableModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        customizeRenderer((TableCellModel) model, row, cell, isSelected, hasFocus);
    }

    /** Sets the cell's text and look for the row; a column that draws nothing leaves it. */
    public void customizeRenderer(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
    }

    /** The renderer of the column's header; null for the table's own. */
    public TableCellRenderer getHeaderRenderer() {
        return null;
    }

    /** The kind of data the column shows: its id unless it says otherwise. */
    public int getColumnType() {
        return getColumnId();
    }

    public String getCellToolTip(TableCellModel model, Object row, MouseEvent event) {
        return cellTooltip(model);
    }

    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return getCellToolTip(model, row, event);
    }

    public void cellClicked(TableCellModel model, Object row, MouseEvent event) {
    }

    public void mouseClicked(TableCellModel model, Object row, MouseEvent event) {
        cellClicked(model, row, event);
    }

    @Override
    public String toString() {
        return getHeaderText();
    }
}
