package qmor.tickdot;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;

import veldaren.TimeSalesLabel;

/**
 * Draws the tick dots of a table's column: the column colours the cell's label for the row, and
 * its dot is painted while the row's tick is to be marked.
 */
public class TickDotRenderer {
    private final JTable table;
    private TickDotColumn column;

    public TickDotRenderer(JTable table) {
        this.table = table;
    }

    public TickDotRenderer(JTable table, TickDotColumn column) {
        this.table = table;
        this.column = column;
    }

    public JTable getTable() {
        return table;
    }

    public void setColumn(TickDotColumn column) {
        this.column = column;
    }

    /** Colours the label for the row and paints the dot when the column shows one for it. */
    public void paint(Graphics g, TimeSalesLabel label, TickDotData row) {
        if (column == null || !column.isTickDotCompatible(row)) {
            return;
        }
        column.paintForeground(label, row);
        if (column.isTickDotVisible(row) && column.getTickDotComponent() != null) {
            column.getTickDotComponent().paintDot(g, (Component) label);
        }
    }
}
