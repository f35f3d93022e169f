package trader.rebalance.portfolio;

/**
 * A row that places itself in the sort: rows of a lower rank come first, rows of one rank are
 * ordered by the table's sort and then by their key.
 */
interface SortableRow {

    int getSortRank();

    String getSortKey();
}
