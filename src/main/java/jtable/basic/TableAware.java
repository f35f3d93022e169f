package jtable.basic;

import javax.swing.JTable;

/**
 * A model that knows the table it is shown in.
 */
public interface TableAware {
    void setTable(JTable table);
}
