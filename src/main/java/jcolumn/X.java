package jcolumn;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Cell colors of the dynamic color columns: q() the light text shown on a dark cell, r() the
 * table's plain background.
 */
final class X {
    private X() {
    }

    static Color q() {
        return Color.white;
    }

    static Color r() {
        Color c = UIManager.getColor("Table.background");
        return c != null ? c : Color.white;
    }
}
