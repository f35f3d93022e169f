package jtable.basic;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The scroll pane of a table, whose header scrolls with it.
 */
public class TableScrollPane extends JScrollPane {

    private final JTable table;

    public TableScrollPane(JTable table) {
        super(table);
        this.table = table;
    }

    public JTable getTable() {
        return table;
    }
}
