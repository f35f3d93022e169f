package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * The header of a grid table.
 */
@SuppressWarnings("serial")
public class TableHeader extends GridTableHeader {

    private final JTable owner;

    public TableHeader(JTable table) {
        super(table.getColumnModel());
        this.owner = table;
        setTable(table);
    }

    public JTable getOwner() {
        return owner;
    }
}
