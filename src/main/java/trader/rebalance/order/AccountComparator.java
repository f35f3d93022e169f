/*
 * Orders allocation rows by account name, comparing the text from AccountColumn.sortKey with
 * UpdateFiltersTask.compareText; the untyped compare casts both arguments to AllocationRow.
 */
package trader.rebalance.order;

import java.util.Comparator;

import jcolumn.sort.UpdateFiltersTask;

class AccountComparator implements Comparator {
	public int compareRows(AllocationRow row1, AllocationRow row2) {
		return UpdateFiltersTask.compareText(AccountColumn.sortKey(row1),
						AccountColumn.sortKey(row2));
	}

	public int compare(Object o1, Object o2) {
		return compareRows((AllocationRow) o1, (AllocationRow) o2);
	}
}
