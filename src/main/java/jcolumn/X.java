package jcolumn;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The table's plain cell colors: q() the text color, r() the background.
 */
final class X {
    private X() {
    }

    static Color q() {
        Color c = UIManager.getColor("Table.foreground");
        return c != null ? c : Color.black;
    }

    static Color r() {
        Color c = UIManager.getColor("Table.background");
        return c != null ? c : Color.white;
    }
}
