package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

/**
 * A column of a TableCellModel: its header, width, renderer, how it dresses a cell and its tooltip.
 */
public interface IColumn {

    String getHeaderText();

    int getPreferredWidth();

    TableCellRenderer getCellRenderer(TableCellModel model);

    void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus);

    String getToolTipText(TableCellModel model, Object row, MouseEvent event);

    default String getToolTip(TableCellModel model, Object row, MouseEvent event) {
        return getToolTipText(model, row, event);
    }

    boolean shown();

    void setShown(boolean shown);

    /** Whether the row's cell of this column can be edited in the given table. */
    default boolean isEditable(jtable.jtsrow.RowContext context, Object row) {
        return this instanceof EditableColumn;
    }
}
