package jclient;

import javax.swing.JTable;

import pelbetec.selection.SelectionSource;

/**
 * A selection source that is a table: the hotkeys reach the table the rows were selected in.
 */
public interface TableSelectionSource extends SelectionSource {
    JTable getTable();
}
