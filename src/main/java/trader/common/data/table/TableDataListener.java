package trader.common.data.table;

/**
 * A window that shows a data table.
 */
public interface TableDataListener {
}
