package jcolumn.graphic;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a fraction between 0 and 1 as a bar across the cell, in the foreground color. Values
 * outside 0..1 are clipped; Double.MAX_VALUE draws no bar.
 */
public class PercentBarRenderer extends JLabel implements TableCellRenderer {
    public static final PercentBarRenderer INSTANCE = new PercentBarRenderer();

    private double m_value = Double.MAX_VALUE;

    public PercentBarRenderer() {
        setOpaque(true);
    }

    public void value(double value) {
        m_value = value;
    }

    public double value() {
        return m_value;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value instanceof Number) {
            m_value = ((Number)value).doubleValue();
        } else {
            m_value = Double.MAX_VALUE;
        }
        return this;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (m_value == Double.MAX_VALUE) {
            return;
        }
        double v = Math.max(0, Math.min(1, m_value));
        g.setColor(getForeground());
        g.fillRect(0, 1, (int)Math.round(getWidth() * v), getHeight() - 2);
    }
}
