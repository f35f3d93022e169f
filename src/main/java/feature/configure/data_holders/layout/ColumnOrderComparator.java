/*
 * Orders columns so that those whose ID is in the owning list's default set come first, falling
 * back to Column.compareOrder otherwise. For example, a default column against a non-default one
 * gives -1, and two default columns are compared with compareOrder.
 */
package feature.configure.data_holders.layout;

import java.util.Comparator;

import jcolumn.Column;

class ColumnOrderComparator implements Comparator {
	public int compareColumns(Column columnA, Column columnB) {

		int isDefaultA = ColumnItemList.accessDefaultColumns(owner).contains(columnA.getId()) ? 1 : 0;
		int isDefaultB = ColumnItemList.accessDefaultColumns(owner).contains(columnB.getId()) ? 1 : 0;

		// default columns sort first
		if (isDefaultA != 0 && isDefaultB == 0) {
			return -1;
		}
		if (isDefaultA == 0 && isDefaultB != 0) {
			return 1;
		}

		return columnA.compareOrder(columnB);

	}

	public int compare(Object objA, Object objB) {
		Column columnA = (Column) objA;
		Column columnB = (Column) objB;
		return compareColumns(columnA, columnB);
	}

	ColumnOrderComparator(ColumnItemList owner) {
		super();
		this.owner = owner;
	}

	final ColumnItemList owner;

}
