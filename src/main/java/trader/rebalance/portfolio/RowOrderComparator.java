/*
 * Sorts rows by rank, then by the table's current sort state, then by sort key. Only the key step
 * is reversed when the sort state is descending. Example: ranks 2 and 5 give 2 - 5 = -3, so a
 * TotalBaseRow sorts before a SummaryRow in either direction.
 */
package trader.rebalance.portfolio;

import java.util.Comparator;

class RowOrderComparator implements Comparator {
    final RebalanceTable owner;

    RowOrderComparator(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public int compareRows(SortableRow sortablerow, SortableRow sortablerow1) {
        int i = sortablerow.getSortRank() - sortablerow1.getSortRank();
        if (i == 0) i = RebalanceTable.peekSortState(owner).compare(sortablerow, sortablerow1);
        if (i == 0) i = sortablerow.getSortKey().compareTo(sortablerow1.getSortKey()) * (RebalanceTable.peekSortState(owner).isDescending() ? -1 : 1);
        return i;
    }

    public int compare(Object o, Object o1) {
        return compareRows((SortableRow) o, (SortableRow) o1);
    }
}
