/*
 * An ItemList that forwards applyAllocation to each of its items. Every item is cast to FAItem, so
 * the list must hold only FAItem entries.
 */
package jfa.ui;

import java.util.Collection;

import jalrotor.def.ItemList;

import jfa.FAController;
import jfa.allocations.AllocationParams;

public class FAItemList extends ItemList {
	public void applyAllocation(FAController.FAData FAData, AllocationParams allocationParams, PriorityComparator paramsHolder,
		boolean askOnSave)
	{
		for (FAItem panel : (Collection<FAItem>) items()) {
			panel.applyAllocation( FAData, allocationParams, paramsHolder, askOnSave );
		}
	}
}
