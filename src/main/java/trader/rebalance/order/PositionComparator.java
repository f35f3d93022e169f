/*
 * Orders allocation rows by the market value that PositionColumn.sortKey reads from each row,
 * using UpdateFiltersTask.compareValues with true as its third argument.
 */
package trader.rebalance.order;

import java.util.Comparator;

import jcolumn.sort.UpdateFiltersTask;

class PositionComparator implements Comparator {
	public int compareRows(AllocationRow allocationrow, AllocationRow allocationrow1) {
		return UpdateFiltersTask.compareValues(PositionColumn.sortKey(allocationrow),
						PositionColumn.sortKey(allocationrow1), true);
	}

	public int compare(Object o1, Object o2) {
		return compareRows((AllocationRow) o1, (AllocationRow) o2);
	}
}
