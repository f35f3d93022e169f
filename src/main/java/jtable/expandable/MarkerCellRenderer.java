package jtable.expandable;

import java.awt.Color;
import java.awt.Component;

import jhmds.settings.IConfigurableColumn;
import jtable.basic.IColumn;
import jtable.basic.TableCellModel;

/**
 * Shades every second row so long lists are easier to follow, by the column's row colours where it
 * has them. Selected cells keep the selection colour.
 */
public class MarkerCellRenderer {

    private static final float SHADE = 0.94F;

    public static void renderAlternatingRow(TableCellModel model, Component component, int row, int column, boolean selected) {
        if (selected) {
            return;
        }
        IColumn own = model.getColumn(column, row);
        Color background = own instanceof IConfigurableColumn ? ((IConfigurableColumn) own).getRowBackground(row, component.getBackground()) : null;
        if (background != null) {
            component.setBackground(background);
            return;
        }
        if (row % 2 == 0) {
            return;
        }
        Color c = component.getBackground();
        if (c != null) {
            component.setBackground(new Color(Math.round(c.getRed() * SHADE), Math.round(c.getGreen() * SHADE), Math.round(c.getBlue() * SHADE)));
        }
    }
}
