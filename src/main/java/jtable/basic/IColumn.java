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
}
