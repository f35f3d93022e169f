/*
 * Runnable that writes a piece of text into one text component inside a table cell's editor panel.
 */
package jclient;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import jutils.Logger;

class CellTextSetter implements Runnable {

    final JTable table;
    final int row;
    final int column;
    final int componentIndex;
    final String text;

    final QAHelper helper;

    CellTextSetter(QAHelper helper, JTable table, int row, int column, int componentIndex, String text) {
        this.helper = helper;
        this.table = table;
        this.row = row;
        this.column = column;
        this.componentIndex = componentIndex;
        this.text = text;
    }

    public void run() {
        try {
            // The editor must be a JPanel and the child at componentIndex a text component; a
            // failed cast, a bad index or a null editor lands in the catch and is only logged.
            JPanel cellEditor = (JPanel) table.getCellEditor(row, column);
            JTextComponent jtc = (JTextComponent) cellEditor.getComponent(componentIndex);
            jtc.setText(text);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

}
