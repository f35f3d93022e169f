/*
 * List cell renderer that shows dates as 24-hour "HH:mm" text in a read-only, borderless formatted
 * field, using the shared ListPanel colors for selected and unselected cells.
 */
package feature.tape.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import veldaren.plaf.ListPanel;

class TimeCellRenderer extends JFormattedTextField implements ListCellRenderer {
    TimeCellRenderer() {
        super(new SimpleDateFormat("HH:mm"));
        setEditable(false);
        setBorder(null);
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
        // One instance is reused for every cell, so each call resets the value and colors; list
        // values must be Date objects, and cell focus does not change the look.
        setValue((Date) value);

        setBackground(isSelected ? ListPanel.getInstance().getSelectionBackground()
                : ListPanel.getInstance().getBackground());
        setForeground(isSelected ? ListPanel.getInstance().getSelectionForeground()
                : ListPanel.getInstance().getForeground());

        return this;
    }

    /**
     * Width fits a time in "HH:mm" form plus the insets.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        Insets insets = getInsets();
        // Width is measured on "99:99" in the current font; height stays as the superclass
        // computes it.
        dim.width = getFontMetrics(getFont())
                .stringWidth("99:99") + insets.left + insets.right;
        return dim;
    }
}
