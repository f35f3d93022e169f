package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jclient.OrderRow;

import jtable.basic.TableCellModel;

/**
 * Ticker column whose cell colors follow the row's value: before each cell is drawn, applyColors(row,
 * renderer) picks the text color (setTextColor) and the background (setCellBackground).
 */
public class TickerColumnWithDynamicColors extends TickerColumn {

    /** A renderer of this column's own, since the colors set on it stay with it. */
    private final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

    public TickerColumnWithDynamicColors(int id, int tickType, ColumnNode node) {
        super(id, tickType, node);
    }

    public TableCellRenderer getRenderer(jtable.basic.TableCellModel model) {
        return renderer;
    }

    /** Sets the text color of the cell. */
    protected void setTextColor(Component renderer, Color color) {
        renderer.setForeground(color);
    }

    /** Sets the background of the cell. */
    protected void setCellBackground(Component renderer, Color color) {
        renderer.setBackground(color);
    }

    public void customizeRenderer(TableCellModel model, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        super.customizeRenderer(model, row, renderer, isSelected, hasFocus);
        if (!isSelected && row instanceof OrderRow) {
            applyColors((OrderRow)row, renderer);
        }
    }
}
