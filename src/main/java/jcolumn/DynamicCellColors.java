package jcolumn;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Cell colors of the dynamic color columns: lightText() the light text shown on a dark cell,
 * tableBackground() the table's plain background.
 */
final class DynamicCellColors {
    private DynamicCellColors() {
    }

    static Color lightText() {
        return Color.white;
    }

    static Color tableBackground() {
        Color c = UIManager.getColor("Table.background");
        return c != null ? c : Color.white;
    }
}
