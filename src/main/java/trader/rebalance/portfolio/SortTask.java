package trader.rebalance.portfolio;

/**
 * Puts the table's rows in order: by their rank, then by the sorted column.
 */
class SortTask implements Runnable {

    private final RebalanceTable table;

    SortTask(RebalanceTable table) {
        this.table = table;
    }

    public void run() {
        table.sortRows(RebalanceTable.getRowComparator(table));
        table.fireTableDataChanged();
    }
}
