package trader.common.data.table;

import jtable.basic.GridTable;

/**
 * A window that shows a table.
 */
public interface TableOwner {
    GridTable getTable();
}
