package jtable.expandable;

import java.awt.Color;
import java.awt.Component;

import jtable.basic.TableCellModel;

/**
 * Shades every second row so long lists are easier to follow. Selected cells keep the selection
 * colour.
 */
public class MarkerCellRenderer {

    private static final float SHADE = 0.94F;

    public static void renderAlternatingRow(TableCellModel model, Component component, int row, int column, boolean selected) {
        if (selected || row % 2 == 0) {
            return;
        }
        Color c = component.getBackground();
        if (c != null) {
            component.setBackground(new Color(Math.round(c.getRed() * SHADE), Math.round(c.getGreen() * SHADE), Math.round(c.getBlue() * SHADE)));
        }
    }
}
