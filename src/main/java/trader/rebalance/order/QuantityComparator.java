/*
 * Orders allocation rows by allocation quantity from QuantityColumn.sortKey, using
 * UpdateFiltersTask.compareValues with true as its third argument; compare casts both objects to
 * AllocationRow.
 */
package trader.rebalance.order;

import java.util.Comparator;

import jcolumn.sort.UpdateFiltersTask;

class QuantityComparator implements Comparator {
	public int compareRows(AllocationRow allocationrow, AllocationRow allocationrow1) {
		return UpdateFiltersTask.compareValues(QuantityColumn.sortKey(allocationrow),
						QuantityColumn.sortKey(allocationrow1), true);
	}

	public int compare(Object o1, Object o2) {
		return compareRows((AllocationRow) o1, (AllocationRow) o2);
	}
}
