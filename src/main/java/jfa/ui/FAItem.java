package jfa.ui;

import jfa.FAController;
import jfa.allocations.AllocationParams;

/**
 * An allocation choice that shows and stores an order's allocation.
 */
interface FAItem {
	void applyAllocation(FAController.FAData FAData, AllocationParams allocationParams, PriorityComparator paramsHolder,
		boolean askOnSave);
}
