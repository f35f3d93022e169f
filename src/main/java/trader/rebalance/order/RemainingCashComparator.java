/*
 * Orders rows by the target-minus-computed difference from RemainingCashColumn.sortKey, using
 * UpdateFiltersTask.compareValues with true as its third argument; rows with invalid inputs carry
 * Double.MAX_VALUE.
 */
package trader.rebalance.order;

import java.util.Comparator;

import jcolumn.sort.UpdateFiltersTask;

/**
 *	Comparator for Remaining Cash column.
 */
class RemainingCashComparator implements Comparator {
	public int compareRows(AllocationRow allocationrow, AllocationRow allocationrow1) {
		return UpdateFiltersTask.compareValues(RemainingCashColumn.sortKey(allocationrow),
						RemainingCashColumn.sortKey(allocationrow1), true);
	}

	public int compare(Object o1, Object o2) {
		return compareRows((AllocationRow) o1, (AllocationRow) o2);
	}
}
