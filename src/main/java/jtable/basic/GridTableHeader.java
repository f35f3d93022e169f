package jtable.basic;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header of a grid table, over its columns.
 */
public class GridTableHeader extends JTableHeader {

    public GridTableHeader(TableColumnModel columnModel) {
        super(columnModel);
    }
}
