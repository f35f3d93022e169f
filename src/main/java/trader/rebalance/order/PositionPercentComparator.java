/*
 * Orders allocation rows by the percentage PositionPercentColumn.sortKey computes, using
 * UpdateFiltersTask.compareValues with true as its third argument; each comparison recomputes the
 * value for both rows.
 */
package trader.rebalance.order;

import java.util.Comparator;

import jcolumn.sort.UpdateFiltersTask;

class PositionPercentComparator implements Comparator {
	public int compareRows(AllocationRow allocationrow, AllocationRow allocationrow1) {
		return UpdateFiltersTask.compareValues(PositionPercentColumn.sortKey(allocationrow),
						PositionPercentColumn.sortKey(allocationrow1), true);
	}

	public int compare(Object o1, Object o2) {
		return compareRows((AllocationRow) o1, (AllocationRow) o2);
	}
}
